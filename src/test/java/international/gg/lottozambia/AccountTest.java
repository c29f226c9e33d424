/*
 * Drives the account screens under Robolectric. Each test builds an activity, types into fields,
 * clicks, and lets Backend.settle deliver the server's answers. It then checks the visible views,
 * the session, the started activities and the data the server stored. setUp takes a new server
 * from Backend.start before every test. user() reads the first stored user, so the tests check
 * what was saved as well as what was shown. Fields is a minimal view for the validators, and the
 * helpers at the end wrap view lookup, typing, clicking, drop-down picks and list drags.
 */
package international.gg.lottozambia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.mvp.presenter.EmailValidator;
import international.gg.lottozambia.mvp.presenter.InputValidator;
import international.gg.lottozambia.mvp.presenter.PasswordValidator;
import international.gg.lottozambia.mvp.presenter.PhoneValidator;
import international.gg.lottozambia.mvp.view.EmailErrorListener;
import international.gg.lottozambia.mvp.view.FieldErrorListener;
import international.gg.lottozambia.mvp.view.MenuListener;
import international.gg.world.R;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Account and customers: sign in, the profile and its edit, e-mail, password and phone changes,
 * and the customer list, each through its screen against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

  /**
   * The validators' own message, which has no final period. The server's field errors end with one
   * ("This field is required."), so the test can tell which side rejected a field.
   */
  private static final String REQUIRED = "This field is required";
  /**
   * The form-level message shown in formError whenever the server rejects one or more fields.
   */
  private static final String INVALID_DATA = "The given data was invalid.";

  private StubServer server;

  @Before
  public void setUp() throws Exception {
    // Started again before each test; user() and the reset in the profile test both use the
    // instance kept here.
    server = Backend.start();
  }

  // Sign in

  @Test
  public void signInByPhoneKeepsTokenAndProfileAndOpensTickets() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    // The form opens in phone mode, so its hint is the phone-number string.
    assertEquals(login.getString(R.string.phone_number), ((EditText) login.findViewById(R.id.emailOrPhoneET)).getHint());

    // The number keyboard gives digits only.
    type(login, R.id.emailOrPhoneET, "260971234567");
    type(login, R.id.passwordET, Backend.PASSWORD);
    // click also settles, so the sign-in answer has arrived before the assertions run.
    click(login, R.id.loginB);

    assertTrue(login.session.getToken() != null);
    assertEquals("Anna", login.session.getUser().getName());
    // getNextStartedActivity takes the intent off the shadow's queue, so each started screen can
    // be checked once.
    assertEquals(TicketsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    assertTrue(login.isFinishing());
  }

  @Test
  public void badInputIsNotSentAndTheSwitchClearsTheFieldThenSignsInByEmail() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    type(login, R.id.emailOrPhoneET, "anna@example.com");
    type(login, R.id.passwordET, "");
    click(login, R.id.loginB);
    // An e-mail typed in phone mode fails the phone rule. The empty password gets the validators'
    // REQUIRED message.
    assertEquals("Enter a valid phone number", shown(login, R.id.emailOrPhoneError));
    assertEquals(REQUIRED, shown(login, R.id.passwordError));
    // A null token and no started activity show that the sign-in did not succeed.
    assertNull(login.session.getToken());
    assertNull(shadowOf(login).getNextStartedActivity());

    // The switch clears the field, hides its error and changes the hint and the keyboard to
    // e-mail.
    click(login, R.id.inputSwitch);
    EditText field = login.findViewById(R.id.emailOrPhoneET);
    assertEquals("", field.getText().toString());
    assertEquals(login.getString(R.string.email_address), field.getHint());
    // Masking with TYPE_MASK_CLASS keeps only the input class, which must be plain text rather
    // than phone.
    assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType() & InputType.TYPE_MASK_CLASS);
    assertEquals(View.GONE, login.findViewById(R.id.emailOrPhoneError).getVisibility());
    type(login, R.id.emailOrPhoneET, "0971234567x");
    click(login, R.id.inputSwitch);
    // Switching back to phone mode clears the field again, even while it holds invalid text.
    assertEquals("", field.getText().toString());
    assertEquals(login.getString(R.string.phone_number), field.getHint());
    // This is the third click from phone mode: e-mail, phone, e-mail. The final sign-in below is
    // therefore made by e-mail.
    click(login, R.id.inputSwitch);

    type(login, R.id.emailOrPhoneET, Backend.EMAIL);
    type(login, R.id.passwordET, Backend.PASSWORD);
    click(login, R.id.loginB);
    assertEquals(Backend.EMAIL, login.session.getUser().getEmail());
    assertEquals(TicketsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void wrongPasswordShowsTheStandInsMessageAndEmptiesThePassword() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    type(login, R.id.emailOrPhoneET, Backend.PHONE);
    type(login, R.id.passwordET, "secret124");
    click(login, R.id.loginB);

    // The server's message appears in formError rather than under a field.
    assertEquals("These credentials do not match our records.", shown(login, R.id.formError));
    // Only the password is emptied; the identifier stays for another try.
    assertEquals("", text(login, R.id.passwordET));
    assertEquals(Backend.PHONE, text(login, R.id.emailOrPhoneET));
    // The refresh indicator stops after a failed answer.
    assertFalse(((SwipeRefreshLayout) login.findViewById(R.id.swipe)).isRefreshing());
    assertNull(login.session.getToken());
    assertFalse(login.isFinishing());
  }

  // The validators

  @Test
  public void validatorsCheckPhoneEmailAndPasswordByOneRuleEach() {
    Fields fields = new Fields();
    // Built with null constructor arguments; the checks below need only the attached view.
    InputValidator input = new InputValidator(null, null);
    input.attachView(fields);
    // Spaces, a plus sign and hyphens are allowed in a phone number.
    assertTrue(input.validatePhone("+260 97 123-4567"));
    assertTrue(input.validatePhone("0971234567"));
    // Still null after two passes, so a passing check reports no message, or only a null one.
    assertNull(fields.phone);
    assertFalse(input.validatePhone("12345678"));
    assertEquals("Enter a valid phone number", fields.phone);
    assertFalse(input.validatePhone("+26097123456a"));
    // A blank of one space counts as empty, so the message is REQUIRED rather than the
    // invalid-number one.
    assertFalse(input.validatePhone(" "));
    assertEquals(REQUIRED, fields.phone);
    // Six characters is the minimum: "123456" passes and "12345" fails.
    assertTrue(input.validatePassword("123456"));
    assertFalse(input.validatePassword("12345"));
    assertEquals("The password must have at least 6 characters", fields.password);
    assertFalse(input.validatePassword(""));
    assertEquals(REQUIRED, fields.password);

    // The one-field validators apply the same rules and report to their own views.
    Fields single = new Fields();
    PhoneValidator phone = new PhoneValidator(null, null);
    EmailValidator email = new EmailValidator(null, null);
    PasswordValidator password = new PasswordValidator(null, null);
    phone.attachView(single);
    email.attachView(single);
    password.attachView(single);
    assertTrue(phone.validate("+260971234567"));
    // Four digits are too few for the phone rule.
    assertFalse(phone.validate("0971"));
    assertEquals("Enter a valid phone number", single.phone);
    assertTrue(email.validate("anna@example.com"));
    // A domain with no dot fails the e-mail rule.
    assertFalse(email.validate("anna@example"));
    assertEquals("Enter a valid e-mail address", single.email);
    assertFalse(email.validate(""));
    assertEquals(REQUIRED, single.email);
    assertTrue(password.validate("secret123"));
    assertFalse(password.validate("abc"));
    assertEquals("The password must have at least 6 characters", single.password);
  }

  @Test
  public void emailOrPhoneFollowsTheModeAndReportsUnderTheOneField() {
    Fields fields = new Fields();
    InputValidator input = new InputValidator(null, null);
    input.attachView(fields);
    // The boolean selects phone mode: true checks the value as a phone number, false as an e-mail
    // address.
    assertTrue(input.validateEmailOrPhone("+260971234567", true));
    assertTrue(input.validateEmailOrPhone("anna@example.com", false));
    assertFalse(input.validateEmailOrPhone("anna@example.com", true));
    // In both modes the message goes to showEmailError, the one shared field, so fields.phone
    // stays null.
    assertEquals("Enter a valid phone number", fields.email);
    assertFalse(input.validateEmailOrPhone("+260971234567", false));
    assertEquals("Enter a valid e-mail address", fields.email);
    assertNull(fields.phone);
  }

  // Profile

  @Test
  public void profileShowsTheUserByNameOpensItsScreensAndReloadsOnReturn() throws Exception {
    // Signing in first lets the screen's load carry a session.
    Backend.signIn(Backend.EMAIL, Backend.PASSWORD);
    ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
    // Settled after setup so the profile load has answered before the fields are read.
    Backend.settle();
    ProfileActivity profile = controller.get();

    assertEquals("Anna", text(profile, R.id.firstName));
    assertEquals("Banda", text(profile, R.id.lastName));
    assertEquals("12 Cairo Road", text(profile, R.id.address));
    // "-" is what the screen shows for address2 with this data.
    assertEquals("-", text(profile, R.id.address2));
    assertEquals("Lusaka", text(profile, R.id.city));
    assertEquals("10101", text(profile, R.id.postal));
    assertEquals("Zambia", text(profile, R.id.country));
    assertEquals("Lusaka", text(profile, R.id.state));
    // Shown as city and UTC offset; 1184 confirms the stored value is "Africa/Lusaka".
    assertEquals("Lusaka (UTC+2)", text(profile, R.id.timezone));
    assertEquals("Female", text(profile, R.id.gender));
    // Shown as dd/MM/yyyy; the server holds "1990-05-14 00:00:00".
    assertEquals("14/05/1990", text(profile, R.id.birthday));
    assertEquals("1", text(profile, R.id.userId));
    assertEquals("+260 97 1234567", text(profile, R.id.phone));
    assertEquals(Backend.EMAIL, text(profile, R.id.email));
    // Hidden while the e-mail is confirmed. With confirmed set to false below it becomes visible.
    assertEquals(View.GONE, profile.findViewById(R.id.emailInfo).getVisibility());

    ShadowActivity shadow = shadowOf(profile);
    // buttons and screens pair up by index.
    int[] buttons = {R.id.profileEdit, R.id.phoneEdit, R.id.emailEdit, R.id.passwordChange};
    Class<?>[] screens = {ProfileEditActivity.class, PhoneActivity.class, EmailActivity.class, PasswordActivity.class};
    for (int i = 0; i < buttons.length; i++) {
      click(profile, buttons[i]);
      // Each click starts one activity, which this call takes off the queue, so the next turn sees
      // only the next one.
      assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    // Changed meanwhile: another country, its state and timezone, an unconfirmed e-mail.
    JsonObject user = user();
    user.addProperty("country", "MW");
    user.addProperty("state", "S");
    user.addProperty("timezone", "Africa/Blantyre");
    user.addProperty("email", "anna.banda@example.com");
    user.addProperty("confirmed", false);
    // Leaving and returning through stop and restart triggers the reload.
    controller.pause().stop().restart().resume();
    Backend.settle();
    // The codes MW and S come back as Malawi and Southern Region, and Africa/Blantyre as "Blantyre
    // (UTC+2)".
    assertEquals("Malawi", text(profile, R.id.country));
    assertEquals("Southern Region", text(profile, R.id.state));
    assertEquals("Blantyre (UTC+2)", text(profile, R.id.timezone));
    assertEquals("anna.banda@example.com", text(profile, R.id.email));
    assertEquals(View.VISIBLE, profile.findViewById(R.id.emailInfo).getVisibility());

    // A country with no state kept, then a load that fails: signed out.
    List<Throwable> crashes = new ArrayList<>();
    // RxJava sends errors it cannot deliver to this global handler; collecting them makes a crash
    // from the null state show up as a non-empty list.
    RxJavaPlugins.setErrorHandler(crashes::add);
    // The String cast picks the addProperty overload that stores JSON null.
    user.addProperty("state", (String) null);
    controller.pause().resume();
    Backend.settle();
    // Cleared before asserting, so a failed assertion does not leave the handler set for later
    // tests.
    RxJavaPlugins.setErrorHandler(null);
    // The list's text is the failure message, so any collected error is printed.
    assertTrue(crashes.toString(), crashes.isEmpty());
    // After reset, the next load is answered with "Unauthenticated.", as the toast check below
    // shows.
    server.reset();
    controller.pause().resume();
    Backend.settle();
    assertFalse(((SwipeRefreshLayout) profile.findViewById(R.id.swipe)).isRefreshing());
    assertEquals("Unauthenticated.", ShadowToast.getTextOfLatestToast());
  }

  // Edit profile

  @Test
  public void editProfileFillsTheFormAndSavesThePicks() throws Exception {
    Backend.signIn(Backend.EMAIL, Backend.PASSWORD);
    ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
    Backend.settle();
    assertEquals("Anna", text(edit, R.id.name));
    assertEquals("10101", text(edit, R.id.postal));
    // The field shows the country name; the server holds the code ZM (see 1173).
    assertEquals("Zambia", text(edit, R.id.countryAC));
    assertEquals("Lusaka", text(edit, R.id.state));
    assertEquals("Lusaka (UTC+2)", text(edit, R.id.timezoneAC));
    assertEquals("14/05/1990", text(edit, R.id.birthday));
    assertTrue(((RadioButton) edit.findViewById(R.id.female)).isChecked());
    assertEquals(Backend.PHONE, text(edit, R.id.phone));

    pick(edit, R.id.countryAC, "Malawi");
    // Settled because a new country loads its own states before "Central Region" can be offered.
    Backend.settle();
    pick(edit, R.id.state, "Central Region");
    pick(edit, R.id.timezoneAC, "Blantyre (UTC+2)");
    click(edit, R.id.birthday);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // Months are zero-based here: (1991, 0, 2) is 2 January 1991, shown as "02/01/1991" and stored
    // as "1991-01-02 00:00:00".
    picker.updateDate(1991, 0, 2);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Backend.settle();
    assertEquals("02/01/1991", text(edit, R.id.birthday));
    ((RadioButton) edit.findViewById(R.id.male)).setChecked(true);
    type(edit, R.id.city, "Lilongwe");
    click(edit, R.id.saveB);

    assertEquals(edit.getString(R.string.user_profile_was_updated), ShadowToast.getTextOfLatestToast());
    assertTrue(edit.isFinishing());
    JsonObject user = user();
    assertEquals("MW", user.get("country").getAsString());
    // Central Region is saved as the code C.
    assertEquals("C", user.get("state").getAsString());
    assertEquals("Africa/Blantyre", user.get("timezone").getAsString());
    assertEquals("Lilongwe", user.get("city").getAsString());
    assertEquals("male", user.get("gender").getAsString());
    assertEquals("1991-01-02 00:00:00", user.get("birthday").getAsString());
  }

  @Test
  public void editProfileShowsTheStandInsFieldErrorsThenSavesWithoutNewPicks() throws Exception {
    Backend.signIn(Backend.EMAIL, Backend.PASSWORD);
    ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
    Backend.settle();
    // Another country drops the old one's state until one of its own is picked; an empty name.
    pick(edit, R.id.countryAC, "Zimbabwe");
    Backend.settle();
    // Changing the country empties the state field.
    assertEquals("", text(edit, R.id.state));
    type(edit, R.id.name, "");
    click(edit, R.id.saveB);

    assertEquals(INVALID_DATA, shown(edit, R.id.formError));
    // The server's field messages end with a period, unlike REQUIRED.
    assertEquals("This field is required.", shown(edit, R.id.nameError));
    assertEquals("This field is required.", shown(edit, R.id.stateError));
    // The timezone keeps its loaded value, so it gets no error.
    assertEquals(View.GONE, edit.findViewById(R.id.timezoneError).getVisibility());
    assertFalse(edit.isFinishing());
    // After the refused save the server still holds the old country.
    assertEquals("ZM", user().get("country").getAsString());

    // The timezone and birthday were never picked: the loaded ones are sent.
    type(edit, R.id.name, "Annie");
    // Bulawayo is saved as BU.
    pick(edit, R.id.state, "Bulawayo");
    click(edit, R.id.saveB);
    // A successful save hides the name error left by the refused one.
    assertEquals(View.GONE, edit.findViewById(R.id.nameError).getVisibility());
    assertTrue(edit.isFinishing());
    JsonObject user = user();
    assertEquals("Annie", user.get("name").getAsString());
    assertEquals("BU", user.get("state").getAsString());
    assertEquals("Africa/Lusaka", user.get("timezone").getAsString());
    assertEquals("1990-05-14 00:00:00", user.get("birthday").getAsString());
    // The session's user is updated along with the server.
    assertEquals("Annie", edit.session.getUser().getName());
  }

  // E-mail, password, phone

  @Test
  public void changeEmailValidatesShowsTheStandInsErrorsAndClosesOnSuccess() throws Exception {
    // No sign-in yet, so the first request that reaches the server is refused as unauthenticated.
    EmailActivity email = Robolectric.buildActivity(EmailActivity.class).setup().get();
    // A trailing "@" with no domain fails the e-mail rule, and the empty password gets REQUIRED.
    type(email, R.id.email, "anna.banda@");
    click(email, R.id.saveB);
    assertEquals("Enter a valid e-mail address", shown(email, R.id.emailError));
    assertEquals(REQUIRED, shown(email, R.id.passwordError));

    // Signed out, the stand-in's 401 carries no field errors: only its message shows.
    type(email, R.id.email, "anna.banda@example.com");
    type(email, R.id.password, Backend.PASSWORD);
    click(email, R.id.saveB);
    assertEquals("Unauthenticated.", shown(email, R.id.formError));
    // The 401 answer names no field, so the e-mail error stays hidden.
    assertEquals(View.GONE, email.findViewById(R.id.emailError).getVisibility());
    // The indicator stops after the refused request.
    assertFalse(((SwipeRefreshLayout) email.findViewById(R.id.swipe)).isRefreshing());

    // Signing in while the screen is open; its next request carries the new session.
    Backend.signIn(Backend.EMAIL, Backend.PASSWORD);
    type(email, R.id.email, "anna.banda@example.com");
    type(email, R.id.password, "secret321");
    click(email, R.id.saveB);
    // Each message of the field follows a space.
    assertEquals(" The password is incorrect.", shown(email, R.id.passwordError));
    assertEquals(View.GONE, email.findViewById(R.id.emailError).getVisibility());
    assertEquals(INVALID_DATA, shown(email, R.id.formError));
    // The refused change leaves the stored e-mail as it was.
    assertEquals(Backend.EMAIL, user().get("email").getAsString());
    assertFalse(email.isFinishing());

    type(email, R.id.password, Backend.PASSWORD);
    click(email, R.id.saveB);
    assertTrue(email.isFinishing());
    assertEquals("anna.banda@example.com", user().get("email").getAsString());
    // A changed address is stored as unconfirmed.
    assertFalse(user().get("confirmed").getAsBoolean());
  }

  @Test
  public void changePasswordChecksTheConfirmationAndEachPasswordUnderItsField() throws Exception {
    Backend.signIn(Backend.EMAIL, Backend.PASSWORD);
    PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class).setup().get();
    type(password, R.id.password, Backend.PASSWORD);
    type(password, R.id.newPassword, "newsecret1");
    type(password, R.id.confirmation, "newSecret1");
    click(password, R.id.saveB);
    // The two passwords differ only in one letter's case, so the comparison is case-sensitive.
    assertEquals(password.getString(R.string.confirmation_error), shown(password, R.id.confirmationError));

    type(password, R.id.newPassword, "abc");
    type(password, R.id.confirmation, "abc");
    click(password, R.id.saveB);
    assertEquals(View.GONE, password.findViewById(R.id.confirmationError).getVisibility());
    // "abc" matches its confirmation but fails the six-character rule.
    assertEquals("The password must have at least 6 characters", shown(password, R.id.newPasswordError));
    // The current password is valid, so it shows no error.
    assertEquals(View.GONE, password.findViewById(R.id.passwordError).getVisibility());

    type(password, R.id.password, "secret321");
    type(password, R.id.newPassword, "newsecret1");
    type(password, R.id.confirmation, "newsecret1");
    click(password, R.id.saveB);
    assertEquals(" The password is incorrect.", shown(password, R.id.passwordError));
    assertEquals(INVALID_DATA, shown(password, R.id.formError));
    // The wrong current password leaves the stored password unchanged.
    assertEquals(Backend.PASSWORD, user().get("password").getAsString());

    type(password, R.id.password, Backend.PASSWORD);
    click(password, R.id.saveB);
    assertTrue(password.isFinishing());
    assertEquals("newsecret1", user().get("password").getAsString());
  }

  @Test
  public void changePhoneValidatesShowsTheStandInsErrorsAndClosesOnSuccess() throws Exception {
    Backend.signIn(Backend.EMAIL, Backend.PASSWORD);
    PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).setup().get();
    type(phone, R.id.phone, "0971");
    click(phone, R.id.saveB);
    assertEquals("Enter a valid phone number", shown(phone, R.id.phoneError));
    // "0971" is too short, and the empty password gets REQUIRED.
    assertEquals(REQUIRED, shown(phone, R.id.passwordError));

    type(phone, R.id.phone, "+260 96 5550000");
    type(phone, R.id.password, "secret321");
    click(phone, R.id.saveB);
    assertEquals(" The password is incorrect.", shown(phone, R.id.passwordError));
    assertEquals(View.GONE, phone.findViewById(R.id.phoneError).getVisibility());
    assertFalse(phone.isFinishing());

    type(phone, R.id.password, Backend.PASSWORD);
    click(phone, R.id.saveB);
    assertTrue(phone.isFinishing());
    // The number is stored as typed, spaces included.
    assertEquals("+260 96 5550000", user().get("phone").getAsString());
  }

  // Customers

  @Test
  public void customersPageOnScrollUntilTheLastAndReloadOnPull() throws Exception {
    Backend.signIn(Backend.EMAIL, Backend.PASSWORD);
    CustomersActivity customers = Robolectric.buildActivity(CustomersActivity.class).setup().get();
    Backend.settle();
    RecyclerView list = customers.findViewById(R.id.list);
    // The header, then the newest ten of twelve.
    assertEquals(11, list.getAdapter().getItemCount());
    // Position 0 is the header, so position 1 is the newest customer.
    assertEquals("Daniel", rowText(list, 1, R.id.nameTV));

    drag(list);
    // The second page adds the last two: 11 + 2 = 13.
    assertEquals(13, list.getAdapter().getItemCount());
    drag(list);
    // Past the last page nothing more is loaded, so the count stays 13.
    assertEquals(13, list.getAdapter().getItemCount());

    // A pull starts at the top of the list.
    list.scrollToPosition(0);
    Backend.settle();
    // The listener is read from the layout's private field by reflection; if that field is
    // renamed, this throws NoSuchFieldException.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(customers.findViewById(R.id.swipe))).onRefresh();
    Backend.settle();
    // Reloading replaces the list with the first page again: 11 rows.
    assertEquals(11, list.getAdapter().getItemCount());
    assertFalse(((SwipeRefreshLayout) customers.findViewById(R.id.swipe)).isRefreshing());
  }

  @Test
  public void addCustomerSavesWithAPhoneOrEmailAndTheListShowsItOnReturn() throws Exception {
    Backend.signIn(Backend.EMAIL, Backend.PASSWORD);
    ActivityController<CustomersActivity> controller = Robolectric.buildActivity(CustomersActivity.class).setup();
    Backend.settle();
    CustomersActivity customers = controller.get();
    RecyclerView list = customers.findViewById(R.id.list);
    // The add button sits in the header row, at position 0.
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addCustomerB).performClick();
    ShadowActivity.IntentForResult add = shadowOf(customers).getNextStartedActivityForResult();
    // The form is opened for a result with request code 555.
    assertEquals(555, add.requestCode);

    // The form is built from the very intent the list started.
    CustomerActivity customer = Robolectric.buildActivity(CustomerActivity.class, add.intent).setup().get();
    type(customer, R.id.name, "Ben");
    type(customer, R.id.lastName, "Mwale");
    click(customer, R.id.saveB);
    // With only names filled in, both phone and e-mail show REQUIRED; either one satisfies the
    // rule, as the hidden phone error below shows.
    assertEquals(REQUIRED, shown(customer, R.id.phoneError));
    assertEquals(REQUIRED, shown(customer, R.id.emailError));

    type(customer, R.id.lastName, "");
    type(customer, R.id.email, "ben.mwale@example.com");
    click(customer, R.id.saveB);
    assertEquals(View.GONE, customer.findViewById(R.id.phoneError).getVisibility());
    // The empty last name passes the local checks and is refused by the server, with its period.
    assertEquals("This field is required.", shown(customer, R.id.lastNameError));
    assertEquals(INVALID_DATA, shown(customer, R.id.formError));

    type(customer, R.id.lastName, "Mwale");
    click(customer, R.id.saveB);
    assertTrue(customer.isFinishing());
    // The form returns RESULT_OK to the list.
    assertEquals(Activity.RESULT_OK, shadowOf(customer).getResultCode());

    shadowOf(customers).receiveResult(add.intent, Activity.RESULT_OK, null);
    // Delivering the result and resuming reloads the list, so the new customer appears first at
    // row 1.
    controller.pause().resume();
    Backend.settle();
    assertEquals("Ben", rowText(list, 1, R.id.nameTV));
    assertEquals("ben.mwale@example.com", rowText(list, 1, R.id.emailTV));
  }

  @Test
  public void tappingACustomerReturnsItWhenOpenedForAResult() throws Exception {
    Backend.signIn(Backend.EMAIL, Backend.PASSWORD);
    ActivityController<CustomersActivity> controller = Robolectric.buildActivity(CustomersActivity.class);
    // The caller is set before setup, so the screen knows from its creation that it was opened for
    // a result.
    shadowOf(controller.get()).setCallingActivity(
        new ComponentName(RuntimeEnvironment.getApplication(), PlayActivity.class));
    CustomersActivity customers = controller.setup().get();
    Backend.settle();
    RecyclerView list = customers.findViewById(R.id.list);
    // Position 2 is the second customer below the header.
    list.findViewHolderForAdapterPosition(2).itemView.performClick();

    assertTrue(customers.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(customers).getResultCode());
    // The chosen customer comes back as a parcelable under the key "param_customer".
    Customer chosen = shadowOf(customers).getResultIntent().getParcelableExtra("param_customer");
    assertEquals("Ruth", chosen.getName());
    assertEquals(Integer.valueOf(11), chosen.getId());
  }

  // Helpers

  private JsonObject user() {
    // The first entry of the server data's "users" array, returned as the stored object itself and
    // not a copy.
    return server.getData().getAsJsonArray("users").get(0).getAsJsonObject();
  }

  private static String text(Activity activity, int id) {
    // EditText extends TextView, so this reads input fields as well as labels.
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The text of a view that must be shown. */
  private static String shown(Activity activity, int id) {
    // Checks visibility first, so a hidden message still holding old text fails the test.
    assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
    return text(activity, id);
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    // Settles after every click, so any request the click started has been answered.
    Backend.settle();
  }

  /**
   * Picks the entry with the name from the drop-down, as a tap on it does; the focus opens the
   * whole list first.
   */
  private static void pick(Activity activity, int id, String name) throws InterruptedException {
    AutoCompleteTextView input = activity.findViewById(id);
    // Calls the focus listener directly so the screen opens its full list.
    input.getOnFocusChangeListener().onFocusChange(input, true);
    ListAdapter adapter = input.getAdapter();
    // Polls for up to 5 s, idling the main looper and sleeping 10 ms between rounds, while the
    // adapter fills.
    long deadline = System.currentTimeMillis() + 5000;
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      for (int i = 0; i < adapter.getCount(); i++) {
        if (adapter.getItem(i).toString().equals(name)) {
          // false keeps setText from starting the drop-down's filtering.
          input.setText(name, false);
          // Parent and view are null, so the screen's listener must work from the position alone.
          input.getOnItemClickListener().onItemClick(null, null, i, i);
          return;
        }
      }
      Thread.sleep(10);
    }
    // Thrown when the name was not offered within 5 s.
    throw new AssertionError(name + " is not offered");
  }

  private static String rowText(RecyclerView list, int position, int id) {
    // The view holder is null for a row that is not laid out, so this then fails with a
    // NullPointerException.
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
  }

  /** A finger drag from the bottom of the list far up, then the answers. */
  private static void drag(RecyclerView list) {
    long time = SystemClock.uptimeMillis();
    float x = list.getWidth() / 2f;
    // Starts 10 px above the bottom, in the middle of the list's width.
    float y = list.getHeight() - 10;
    list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 60; i++) {
      // 60 moves of 40 px, 10 ms apart, carry the finger 2400 px up over 600 ms.
      list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
    }
    // Lifts at 700 ms on the last point reached, 2400 px up.
    list.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, x, y - 2400, 0));
    // Settles so a next-page request set off by the scroll has been answered.
    Backend.settle();
  }

  /** A screen with phone, e-mail and password fields that keeps the last error of each. */
  private static class Fields implements MenuListener, EmailErrorListener, FieldErrorListener {
    /**
     * Each field holds the last message reported for it and stays null until one is reported.
     */
    String phone;
    String email;
    String password;

    @Override
    public Context getContext() {
      // The validators get the application context, so no activity is needed.
      return RuntimeEnvironment.getApplication();
    }

    @Override
    public void showPhoneError(String message) {
      phone = message;
    }

    @Override
    public void showEmailError(String message) {
      email = message;
    }

    @Override
    public void showPasswordError(String message) {
      password = message;
    }
  }
}
