/*
 * Checks which push token a login sends to the server as deviceToken. With
 * FirebaseIDService.DEVICE_ID cleared, the instance token is sent; after the service's onNewToken,
 * the new value is sent instead. DEVICE_ID is static, so it is reset both before and after each
 * test.
 */
package com.evtetia.doggydate;

import com.evtetia.doggydate.service.FirebaseIDService;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.DoggyServer;

import static org.junit.Assert.assertEquals;

/** The push token reaches the server as deviceToken at log in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTokenTest {

    private DoggyServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        FirebaseIDService.DEVICE_ID = null;
    }

    @After
    public void tearDown() {
        server.stop();
        FirebaseIDService.DEVICE_ID = null;
    }

    @Test
    public void logInSendsTheNewestTokenOrTheInstanceToken() {
        // no token from the service yet: the instance token goes
        AppHarness.logIn("+15550100003", "paws2468");
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                server.person("+15550100003").get("deviceToken").getAsString());

        // The service is built through Robolectric so that onNewToken runs on a created instance.
        FirebaseIDService service = Robolectric.buildService(FirebaseIDService.class).create().get();
        service.onNewToken("refreshed-token-1");
        AppHarness.logIn("+15550100003", "paws2468");
        // A second login of the same person replaces the deviceToken the server stores.
        assertEquals("refreshed-token-1", server.person("+15550100003").get("deviceToken").getAsString());
    }
}
