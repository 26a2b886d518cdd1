/*
 * Shows the current user's conversations as a list and opens a chat when one is tapped.
 * onCreateView starts MessageHelper.retrieveChatUsers with the static myPerson's secret key, and
 * the results come back through displayChatUsers. Each result goes into a map of conversations
 * that have a last message, or into a map of matches that have none, keyed by secret key.
 * setRecyclerview_chat then recounts unread messages from myPerson's notifications and builds the
 * adapter from the conversation map's values in insertion order. The tap handler walks that same
 * map to the tapped position, so list positions and map order must stay aligned.
 */
package com.evtetia.doggydate.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetia.doggydate.R;
import com.evtetia.doggydate.interfaces.ClickListener;
import com.evtetia.doggydate.listnerclasses.RecyclerItemClickListener;
import com.evtetia.doggydate.main.adapter.UserListAdapter;
import com.evtetia.doggydate.main.bean.NewMatchs;
import com.evtetia.doggydate.main.bean.UserList;
import com.evtetia.doggydate.model.Person;
import com.evtetia.doggydate.model.PersonNotification;
import com.evtetia.doggydate.model.messages.PersonActivityComposite;
import com.evtetia.doggydate.userchat.UserChatListActivty;
import com.evtetia.doggydate.utils.MessageHelper;
import com.evtetia.doggydate.utils.MessageResultCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ocpsoft.prettytime.PrettyTime;

public class UserListFragment extends Fragment implements MessageResultCallback {
    @BindView(R.id.recyclerview_chat)
    RecyclerView recyclerview_chat;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    LinearLayoutManager mLinearLayoutmanager;

    @BindView( R.id.noMessagesYet )
    TextView noMessagesYet;

    UserListAdapter userListAdapter;

    Activity mContext;

    /**
     * Static and read in onCreateView without a null check, so it must be assigned before the view
     * is created.
     */
    public static Person myPerson;

    MessageHelper messageHelper;

    /**
     * Keys are secret keys, so a second activity for the same person updates that person's entry
     * instead of adding a row.
     */
    Map<String, UserList> newMessageMap = new LinkedHashMap<>();
    Map<String, NewMatchs> newMatchMap = new LinkedHashMap<>();

    SimpleDateFormat dateFormat = new SimpleDateFormat( "MM/dd/yyyy", Locale.getDefault() );

    PrettyTime prettyTime = new PrettyTime();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_user_list, container, false);
        ButterKnife.bind(this,view);
        tv_title.setText(getResources().getString(R.string.messages));
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The navigation button closes the hosting activity rather than popping this fragment.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();

            }
        });

        messageHelper = new MessageHelper( myPerson.getSecretKey(), this );
        messageHelper.retrieveChatUsers();

        recyclerview_chat.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerview_chat, new ClickListener() {
            @Override
            public void onClick(View view, int position) {

                Person theMatchedPerson = null;
                String folderName = null;
                // Example: position 2 skips the first two values and takes the third. If position
                // is past the last entry, the loop ends with both values still null, and they are
                // put into the intent as null.
                Iterator<UserList> valuesIt = newMessageMap.values().iterator();
                int curPos = 0;
                while ( valuesIt.hasNext() ){
                    if ( curPos == position ){
                        UserList ul = valuesIt.next();
                        theMatchedPerson = ul.getTheWholePerson();
                        folderName = ul.getFolderName();
                        break;
                    }
                    valuesIt.next();
                    curPos++;
                }
                Intent intent=new Intent(getActivity(),UserChatListActivty.class);
                intent.putExtra("personObj", theMatchedPerson);
                intent.putExtra("folderName", folderName);
                intent.putExtra("myPersonObj", myPerson);
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        return view;

    }

    /**
     * Null until onCreateView has run.
     */
    public MessageHelper getMessageHelper(){
        return messageHelper;
    }


    public void setRecyclerview_chat()
    {
        for ( UserList aUser : newMessageMap.values() ){
            // Counts are reset before counting, so repeated calls give the same total rather than
            // adding up. Example: with three notifications of which two carry this user's secret
            // key, the count ends at 2.
            aUser.clearNewMessageCount();
            // Each user scans the whole notification list, so the work grows as users times
            // notifications.
            List<PersonNotification> personNotifications = myPerson.getNewMessagesForMe();
            for ( PersonNotification oneNewMessageNotification : personNotifications ){
                String secretKey = oneNewMessageNotification.getSecretKey();
                if ( aUser.getSecretKey().equals( secretKey ) ){
                    aUser.incrementNewMessageCount();
                }

            }
        }
        mLinearLayoutmanager = new LinearLayoutManager(getActivity());
        recyclerview_chat.setLayoutManager(mLinearLayoutmanager);
        recyclerview_chat.setHasFixedSize(true);
        recyclerview_chat.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets a fresh list copied from the map values, so later map changes show only
        // after this method runs again.
        userListAdapter=new UserListAdapter(getActivity(), new ArrayList<>( newMessageMap.values() ));
        recyclerview_chat.setAdapter(userListAdapter);

    }


    @Override public void displayChatUsers( List<PersonActivityComposite> chatUsers ){
        setData( chatUsers );
        // The empty test runs after setData has merged the new results, so it checks every entry
        // gathered so far, not only this batch.
        if ( newMessageMap.size() == 0 ){
            noMessagesYet.setVisibility( View.VISIBLE );
        }

        setRecyclerview_chat();
    }


    public void setData( List<PersonActivityComposite> pacs ){
        addPersonActivities( pacs );

    }

    private void addPersonActivities( List<PersonActivityComposite> pacs ){
        for ( PersonActivityComposite pac : pacs ){
            Person personObj = new Person( pac );
            long messageDate = pac.getCreated();
            // getCreated is treated as epoch milliseconds for Date, and PrettyTime turns it into
            // relative wording rather than a calendar date.
            String messageDateStr = prettyTime.format( new Date( messageDate ) );
            // The map is chosen by whether the last message is non-blank after trimming, so a
            // whitespace-only message counts as no message.
            if ( pac.getLastMessage() != null && pac.getLastMessage().trim().length() > 0 ) {
                UserList ul = newMessageMap.get(personObj.getSecretKey());
                updateMap( ul, personObj, pac.getLastMessage(), true, messageDateStr, pac.getFolderName() );
            }
            else {
                NewMatchs nm = newMatchMap.get( personObj.getSecretKey() );
                // Only the first activity seen for a person is stored as a match; later ones with
                // the same key are ignored.
                if ( nm == null ){
                    NewMatchs newMatch = new NewMatchs( String.valueOf( personObj.getId() ), personObj.getFullName(), personObj.getDefaultProfileImage(), personObj, pac.getFolderName() );
                    newMatchMap.put(personObj.getSecretKey(), newMatch);
                }
            }
        }
    }


    /**
     * A new entry starts at 1 when incrementCount is true. An existing entry gets its message and
     * date replaced and its count bumped. On the displayChatUsers path, these counts are then
     * overwritten by the recount in setRecyclerview_chat.
     */
    private void updateMap( UserList ul, Person personObj, String theMessage, boolean incrementCount, String theMessageDate, String foldername ){
        UserList newUserList;
        if ( ul == null ) {
            newUserList = new UserList(String.valueOf(personObj.getId()), personObj.getSecretKey(), personObj.getFullName(), theMessage, personObj.getDefaultProfileImage(), incrementCount == true ? 1 : 0, theMessageDate, personObj, foldername, true, -1 );
            newMessageMap.put(personObj.getSecretKey(), newUserList);
        }
        else {
           ul.setMessage( theMessage );
           ul.setMessageDate( theMessageDate );
           if ( incrementCount == true ){
               ul.incrementNewMessageCount();
           }
        }
    }

    /**
     * Errors reported by MessageHelper are not shown to the user.
     */
    @Override public void displayError( String message ){};

}
