/*
 * Collects a dog's size, breed and gender through three spinners, then writes them into the Person
 * passed in as "authPerson" and hands it on to AddYourPhotoActivity. onCreate labels the screen
 * with the dog's name and starts an asynchronous breed lookup. It then fills the fixed size and
 * gender lists and attaches those two adapters. The breed adapter is attached only when the lookup
 * response arrives. Every spinner's selection listener re-runs allSelected to show either
 * rl_enable or rl_disable. The continue handler checks each spinner again before copying the
 * chosen values.
 */
package com.evtetia.doggydate.create_profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetia.doggydate.BaseActivity;
import com.evtetia.doggydate.R;
import com.evtetia.doggydate.create_profile.adapter.BrownBreedAdapter;
import com.evtetia.doggydate.create_profile.adapter.BrownGenderAdapter;
import com.evtetia.doggydate.create_profile.adapter.BrownSizeAdapter;
import com.evtetia.doggydate.create_profile.bean.BrownBreedBean;
import com.evtetia.doggydate.create_profile.bean.BrownGenderBean;
import com.evtetia.doggydate.create_profile.bean.BrownSizeBean;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.dog.DogBreedsLU;
import com.evtetia.doggydate.service.APIService;
import com.evtetia.doggydate.service.APIUtilService;
import com.evtetia.doggydate.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DogDetailActivity extends BaseActivity {
    private static String TAG = DogDetailActivity.class.getSimpleName();

    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.dd_brownbreed)
    Spinner dd_brownbreed;
    @BindView(R.id.dd_browngender)
    Spinner dd_browngender;
    @BindView(R.id.dd_brownsize)
    Spinner dd_brownsize;
    @BindView(R.id.rl_disable)
    RelativeLayout rl_disable;
    @BindView(R.id.rl_enable)
    RelativeLayout rl_enable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_dog_breed_label)
    TextView tv_dog_breed_label;
    @BindView(R.id.tv_dog_gender_label)
    TextView tv_dog_gender_label;
    @BindView(R.id.tv_dog_size_label)
    TextView tv_dog_size_label;
    /**
     * Each of the three lists keeps a hint entry at index 0, so a real choice is always at
     * position 1 or above; allSelected, the adapters and OnClick all depend on this layout.
     */
    ArrayList<BrownSizeBean> brownSizeList = new ArrayList<>();
    ArrayList<BrownGenderBean> brownGenderList = new ArrayList<>();
    ArrayList<BrownBreedBean> brownBreedList = new ArrayList<>();
    /**
     * Filled in step by step across the profile screens and carried between them as the
     * "authPerson" intent extra.
     */
    private Person authPerson;
    private BrownSizeAdapter brownSizeAdapter;
    private BrownGenderAdapter brownGenderAdapter;
    private BrownBreedAdapter brownBreedAdapter;
    private APIService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dog_detail);
        // handle views with ButterKnife
        ButterKnife.bind(this);

        // The previous screen must supply this extra with a dog name set, because the next line
        // dereferences both without a null check.
        authPerson = (Person) getIntent().getSerializableExtra("authPerson");

        // The name is upper-cased for the labels, e.g. "Rex" gives "REX'S BREED", "REX'S SIZE" and
        // "REX'S GENDER".
        String dogName = authPerson.getDogName().toUpperCase();
        tv_dog_breed_label.setText(dogName + "'S BREED");
        tv_dog_size_label.setText(dogName + "'S SIZE");
        tv_dog_gender_label.setText(dogName + "'S GENDER");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        apiService = APIUtilService.getAPIService();

        // Only enqueues the request; the breed list stays empty and dd_brownbreed has no adapter
        // until the response callback runs.
        populateDogBreed();

        // Must run before setupAdapters so the size and gender adapters are created over lists
        // that already hold their entries.
        setData();

        setupAdapters();
    }

    /**
     * The size and gender adapters gray out and disable position 0 so the hint can be shown but
     * not picked. Their listeners refresh the enable/disable layouts on every selection.
     */
    private void setupAdapters() {
        brownSizeAdapter = new BrownSizeAdapter(this, android.R.layout
                .simple_spinner_item, brownSizeList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        dd_brownsize.setAdapter(brownSizeAdapter);
        // A Spinner reports its initial selection (position 0) once laid out, so this also sets
        // the starting enable/disable state.
        dd_brownsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // While the breed spinner still has no adapter, its position is
                // AdapterView.INVALID_POSITION (-1), so allSelected stays false until breeds have
                // loaded and one is chosen.
                if (!allSelected()) {
                    rl_disable.setVisibility(View.VISIBLE);
                    rl_enable.setVisibility(View.GONE);
                } else {
                    rl_enable.setVisibility(View.VISIBLE);
                    rl_disable.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        brownGenderAdapter = new BrownGenderAdapter(this, android.R.layout
                .simple_spinner_item, brownGenderList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        dd_browngender.setAdapter(brownGenderAdapter);
        dd_browngender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!allSelected()) {
                    rl_disable.setVisibility(View.VISIBLE);
                    rl_enable.setVisibility(View.GONE);
                } else {
                    rl_enable.setVisibility(View.VISIBLE);
                    rl_disable.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Same hint handling and listener as the size and gender spinners, but called from the breed
     * lookup callback once brownBreedList holds the hint plus the fetched breeds.
     */
    private void setupBreedAdapter() {
        brownBreedAdapter = new BrownBreedAdapter(this, android.R.layout
                .simple_spinner_item, brownBreedList) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        dd_brownbreed.setAdapter(brownBreedAdapter);
        dd_brownbreed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!allSelected()) {
                    rl_disable.setVisibility(View.VISIBLE);
                    rl_enable.setVisibility(View.GONE);
                } else {
                    rl_enable.setVisibility(View.VISIBLE);
                    rl_disable.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * True only when every spinner sits past its hint. For example, positions size 2, breed 5,
     * gender 1 give true, while a hint (0) or a missing adapter (-1) on any spinner gives false.
     */
    private boolean allSelected() {
        int sizePosition = dd_brownsize.getSelectedItemPosition();
        int breedPosition = dd_brownbreed.getSelectedItemPosition();
        int genderPosition = dd_browngender.getSelectedItemPosition();
        return sizePosition > 0 && breedPosition > 0 && genderPosition > 0;
    }

    /**
     * Shows a toast for the first spinner still on its hint, checked in the order size, breed,
     * gender. Only when none is on its hint does it copy the choices and move on.
     */
    @OnClick({R.id.btn_continue})
    public void OnClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_continue:
                if (dd_brownsize.getSelectedItemPosition() == 0) {
                    AppUtil.showToast(this, getResources().getString(R.string
                            .pleaseselectsize), true);
                } else if (dd_brownbreed.getSelectedItemPosition() == 0) {
                    AppUtil.showToast(this, getResources().getString(R.string
                            .pleaseselectbreed), true);
                } else if (dd_browngender.getSelectedItemPosition() == 0) {
                    AppUtil.showToast(this, getResources().getString(R.string
                            .pleaseselectgender), true);
                } else {
                    // get the selected size, breed and gender values
                    String dogSize = brownSizeList.get
                            (dd_brownsize.getSelectedItemPosition()).getId();
                    String dogBreed = brownBreedList.get(dd_brownbreed.getSelectedItemPosition
                            ()).getName();
                    String dogGender = brownGenderList.get
                            (dd_browngender.getSelectedItemPosition()).getId();

                    // Written onto the same Person that is then serialized into the next screen's
                    // intent.
                    authPerson.setDogSize(dogSize);
                    authPerson.setDogBreed(dogBreed);
                    authPerson.setDogGender(dogGender);

                    intent = new Intent(this, AddYourPhotoActivity.class);
                    intent.putExtra("authPerson", authPerson);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The success branch builds brownBreedList as a "Select Breed" hint with id "-1", then one
     * bean per returned breed built from its description and numeric id turned into a String. It
     * then attaches the breed adapter. An error status or a network failure is only logged, which
     * leaves the breed spinner without an adapter.
     */
    private void populateDogBreed() {
        apiService.getDogBreeds().enqueue(new Callback<List<DogBreedsLU>>() {
            @Override
            public void onResponse(Call<List<DogBreedsLU>> call, Response<List<DogBreedsLU>>
                    response) {
                if (response.isSuccessful()) {
                    List<DogBreedsLU> dogBreeds = response.body();
                    // first entry is the hint shown before a breed is chosen
                    brownBreedList.add(new BrownBreedBean("Select Breed", "-1"));

                    for (DogBreedsLU oneDogBreed : dogBreeds) {
                        brownBreedList.add(new BrownBreedBean(oneDogBreed.getDescription(),
                                String.valueOf(oneDogBreed.getId())));
                    }

                    // The adapter is created here, not in setupAdapters, because the list is empty
                    // until this response arrives.
                    setupBreedAdapter();
                } else {
                    String msg = response.errorBody().toString();
                    System.out.println(msg);
                }
            }

            @Override
            public void onFailure(Call<List<DogBreedsLU>> call, Throwable t) {
                Log.e(TAG, "Unable to get lookup list", t);
                System.out.println(t.getMessage());
            }
        });
    }

    /**
     * The hint entries use "-1" as their id. Gender maps Female to "1" and Male to "0", and those
     * strings are what OnClick writes to the Person.
     */
    public void setData() {
        brownSizeList.add(new BrownSizeBean(" Select Size", "-1"));
        brownSizeList.add(new BrownSizeBean("Small", "Small"));
        brownSizeList.add(new BrownSizeBean("Medium", "Medium"));
        brownSizeList.add(new BrownSizeBean("Large", "Large"));

        brownGenderList.add(new BrownGenderBean(" Select Gender", "-1"));
        brownGenderList.add(new BrownGenderBean("Female", "1"));
        brownGenderList.add(new BrownGenderBean("Male", "0"));
    }
}
