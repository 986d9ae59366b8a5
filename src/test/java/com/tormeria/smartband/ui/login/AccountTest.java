/*
 * Runs the registration, login and password reset screens against an AppServer started once for
 * the class, and publishes the string start() returns under the smartband.server system property.
 * Before each test, AppApplication.retrofit is rebuilt to post its callbacks to the main looper.
 * waitFor alternates real sleeps with idling that looper, so a request sent by a click is answered
 * on the server's thread and then handled on the main thread. The server's lastCode and password
 * let tests read the sent code and check stored passwords directly.
 */
package com.tormeria.smartband.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tormeria.smartband.AppApplication;
import com.tormeria.smartband.R;
import com.tormeria.smartband.ui.MainActivity;
import com.tormeria.smartband.ui.device.DeviceScanActivity;
import com.tormeria.smartband.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.AppServer;

/**
 * Phone and email registration and the password reset by verification code, against the app
 * server stand-in: the code request starts the 60 s countdown, a bad phone or email is refused
 * before any request, and the server's answers become the screens' messages.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The server is shared by every test in the class, so accounts from one test stay for the
     * others; each test uses its own phone number or email.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        System.setProperty("smartband.server", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // The property is cleared so a later class does not pick up a stopped server.
        System.clearProperty("smartband.server");
    }

    @Before
    public void callbacksOnTheMainThread() {
        // On a device Retrofit hands enqueue() callbacks to the main thread; on the JVM it would
        // run them on OkHttp's thread, where the screens' toasts can't be shown.
        Handler main = new Handler(Looper.getMainLooper());
        // The builder starts from the current instance, so the rest of its configuration is kept;
        // each test replaces the static again.
        AppApplication.retrofit = AppApplication.retrofit.newBuilder().callbackExecutor(main::post).build();
    }

    /** Runs the main looper until the server's answer has been handled there. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 200 rounds of 25 ms, about 5 s of real time; the sleep gives the
        // HTTP thread time, and the idle runs whatever it has posted.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more so a timeout fails here instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast(Activity activity, int message) throws InterruptedException {
        String expected = activity.getString(message);
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneRegistrationByCodeWithTheCountdownThenLogin() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView getCode = register.findViewById(R.id.getCode);

        // A ten-digit number is refused on the spot with a toast, so no request reaches the server
        // and the button stays enabled.
        type(register, R.id.phone, "1380013800");
        getCode.performClick();
        assertEquals(register.getString(R.string.pls_correct_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isEnabled());
        assertNull(server.lastCode("1380013800"));

        String phone = "13800138000";
        type(register, R.id.phone, phone);
        getCode.performClick();
        // The countdown shows as digits followed by s, such as 59s, and keeps the button disabled
        // while it runs.
        waitFor(() -> server.lastCode(phone) != null && getCode.getText().toString().matches("\\d+s"));
        assertFalse(getCode.isEnabled());

        type(register, R.id.code, server.lastCode(phone));
        type(register, R.id.password, "secret1");
        register.findViewById(R.id.login).performClick();
        waitForToast(register, R.string.register_success);
        assertTrue(register.isFinishing());
        assertEquals("secret1", server.password(phone));

        // Looper time past the 60 s countdown ends it, leaving the button enabled with its label
        // restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isEnabled());
        assertEquals(register.getString(R.string.get_code), getCode.getText().toString());

        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.phone, phone);
        // With the phone already registered, the server's answer becomes the phone_registered
        // toast and the screen stays open.
        type(again, R.id.code, "000000");
        type(again, R.id.password, "other");
        again.findViewById(R.id.login).performClick();
        waitForToast(again, R.string.phone_registered);
        assertFalse(again.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, phone);
        type(login, R.id.password, "secret1");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful login stores the server's 32-character token and the account that was used.
        assertEquals(32, SPUtils.getString(login, "token", "").length());
        assertEquals(phone, SPUtils.getString(login, "account", ""));
    }

    @Test
    public void loginNamesAnUnknownAccountAndAWrongPassword() throws Exception {
        server.addAccount("13700137000", "right");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Ten digits again, so the number is rejected before any request and the toast is there
        // without waiting.
        type(login, R.id.phone, "2370013700");
        type(login, R.id.password, "right");
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.pls_correct_phone), ShadowToast.getTextOfLatestToast());
        // The main looper is settled before the next click so nothing from the refusal is still
        // pending.
        shadowOf(Looper.getMainLooper()).idle();

        type(login, R.id.phone, "13600136000");
        login.findViewById(R.id.login).performClick();
        // An unknown phone and a wrong password get different messages: phone_error here,
        // account_pwd_error below.
        waitForToast(login, R.string.phone_error);

        type(login, R.id.phone, "13700137000");
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login).performClick();
        waitForToast(login, R.string.account_pwd_error);
        // A failed login leaves no token and starts no screen.
        assertEquals("", SPUtils.getString(login, "token", ""));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void phonePasswordResetNeedsTheRightCode() throws Exception {
        String phone = "13900139000";
        server.addAccount(phone, "old");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.phone, phone);
        forget.findViewById(R.id.getCode).performClick();
        waitFor(() -> server.lastCode(phone) != null);

        String code = server.lastCode(phone);
        // The code chosen always differs from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(forget, R.id.code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.password, "new1");
        type(forget, R.id.password1, "new1");
        forget.findViewById(R.id.sure).performClick();
        waitForToast(forget, R.string.pls_code);
        // The wrong code leaves the stored password unchanged.
        assertEquals("old", server.password(phone));

        type(forget, R.id.code, code);
        forget.findViewById(R.id.sure).performClick();
        waitForToast(forget, R.string.find_pwd_success);
        assertEquals("new1", server.password(phone));
    }

    @Test
    public void emailRegistrationRefusesABadAddressBeforeAnyRequestThenLogin() throws Exception {
        EmailRegisterActivity register = Robolectric.buildActivity(EmailRegisterActivity.class).setup().get();
        // With nothing after the @, the address is refused before any request, so the server never
        // records a code for it.
        type(register, R.id.email, "someone@");
        register.findViewById(R.id.getCode).performClick();
        assertEquals(register.getString(R.string.pls_correct_email), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCode("someone@"));

        String email = "someone@example.org";
        type(register, R.id.email, email);
        register.findViewById(R.id.getCode).performClick();
        waitFor(() -> server.lastCode(email) != null);
        type(register, R.id.code, server.lastCode(email));
        type(register, R.id.password, "secret2");
        register.findViewById(R.id.login).performClick();
        waitForToast(register, R.string.register_success);
        assertEquals("secret2", server.password(email));

        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        type(login, R.id.email, email);
        // A password one character short of the registered one must give account_pwd_error before
        // the right one succeeds.
        type(login, R.id.password, "secret");
        login.findViewById(R.id.login).performClick();
        waitForToast(login, R.string.account_pwd_error);
        type(login, R.id.password, "secret2");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(email, SPUtils.getString(login, "account", ""));
    }

    @Test
    public void guideLeadsToTheScanScreenOrTheMainScreen() {
        LoginActivity guide = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Location permissions are granted only after setup() and before the click that needs
        // them.
        shadowOf(guide.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        guide.findViewById(R.id.guider_buied).performClick();
        Intent scan = shadowOf(guide).getNextStartedActivity();
        assertEquals(DeviceScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(520, scan.getIntExtra("flag", 0));
        // This lets work posted by the first click run before the second click.
        shadowOf(Looper.getMainLooper()).idle();

        guide.findViewById(R.id.guider_tv_enter).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // a bound band skips the guide
        SPUtils.putString(guide, "DEVICE_ADDRESS", "C0:00:00:00:00:01");
        // A fresh LoginActivity reads the stored address during setup(), goes straight to
        // MainActivity and finishes.
        LoginActivity bound = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(bound).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bound.isFinishing());
    }
}
