/*
 * Standard output is copied into one shared buffer, and the MIDlet is launched once before any
 * test and led past its version alert to the main menu. Before each test the menu is shown again
 * and outputMark is set to the buffer's end. Helpers poll the current screen every 10 ms, up to a
 * 10 s limit, and press commands through the host's display. An SMS is read from the buffer after
 * outputMark, and the mark then moves past that line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorDelegate;

import com.sun.net.httpserver.HttpServer;

/**
 * Runs the MIDlet in MicroEmulator's headless host, with the update server
 * stand-in on the port that VTCSmartAgent.jad names, and drives it as a user
 * does. The SMS stand-in prints each message sent, which is read back here.
 * Exit ends the MIDlet, so its test is named to run last: tests run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VTCSmartAgentTest {

	/** The port of the update URL in VTCSmartAgent.jad. */
	private static final int UPDATE_PORT = 18030;
	/**
	 * Must match the start of the line that the sms Connection prints on send, since waitForSms
	 * searches the output for this text.
	 */
	private static final String SMS = "SMS to sms://8030: ";
	/**
	 * Written by whichever thread prints and read by the test thread, so each access locks on this
	 * buffer.
	 */
	private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private static HttpServer updateServer;
	private static VTCSmartAgent midlet;
	/**
	 * Captured once at startup, so startShowsSplashThenMainMenu can check them without launching
	 * again.
	 */
	private static Displayable firstScreen;
	private static Alert versionAlert;
	/**
	 * Offset into the output where this test's search for SMS lines starts; it moves past each SMS
	 * read, so no line is matched twice.
	 */
	private int outputMark;

	@BeforeClass
	public static void startMIDlet() throws Exception {
		final PrintStream console = System.out;
		// Each byte goes both to the real console and to the buffer; autoflush is on, so printed
		// lines reach the buffer without waiting.
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				console.write(b);
				synchronized (output) {
					output.write(b);
				}
			}
		}, true));
		// startShowsSplashThenMainMenu expects the up-to-date message for this answer.
		updateServer = UpdateServer.start(UPDATE_PORT, "1.0.0");
		firstScreen = launch();
		versionAlert = (Alert) waitForScreen("Cap nhat phien ban");
		display().commandAction(Alert.DISMISS_COMMAND, versionAlert);
		waitForScreen("VTC Smart Agent");
	}

	/** Starts the MIDlet in the host, as a user starts it; gives the first screen shown. */
	private static Displayable launch() throws Exception {
		// launch waits until instance differs from this one, so a restart does not return while
		// the old MIDlet is still current.
		VTCSmartAgent previous = VTCSmartAgent.instance;
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--propertiesjad", "VTCSmartAgent.jad", "VTCSmartAgent" });
		long end = System.currentTimeMillis() + 10000;
		while (VTCSmartAgent.instance == previous || current() == null) {
			if (System.currentTimeMillis() > end) fail("the MIDlet did not start");
			Thread.sleep(10);
		}
		midlet = VTCSmartAgent.instance;
		return current();
	}

	@Before
	public void backToMainMenu() throws Exception {
		// Only switches when needed; the mark is reset either way, so output from earlier tests is
		// ignored.
		if (current() != midlet.getListMain()) {
			midlet.switchDisplayable(null, midlet.getListMain());
			waitForScreen("VTC Smart Agent");
		}
		outputMark = output().length();
	}

	@Test
	public void versionCheckSameNewerAndNoAnswer() throws Exception {
		// The server still answers 1.0.0 here, so the up-to-date alert is expected.
		restart();
		Alert same = (Alert) waitForScreen("Cap nhat phien ban");
		assertEquals("Ban dang dung phien ban moi nhat cua VTC Smart Agent", same.getString());
		display().commandAction(Alert.DISMISS_COMMAND, same);
		waitForScreen("VTC Smart Agent");

		// stop(0) frees the port at once, so the next server can bind the same port.
		updateServer.stop(0);
		updateServer = UpdateServer.start(UPDATE_PORT, "2.0.0");
		restart();
		Alert newer = (Alert) waitForScreen("Cap nhat phien ban");
		assertEquals("Da co phien ban moi cua VTC Smart Agent", newer.getString());
		display().commandAction(Alert.DISMISS_COMMAND, newer);
		waitForScreen("VTC Smart Agent");

		// With no server the alert is skipped and the menu follows; finally restores a 1.0.0
		// server for later tests.
		updateServer.stop(0);
		try {
			restart();
			waitForScreen("VTC Smart Agent");
			assertTrue(output().indexOf("Check latest version!!!", outputMark) >= 0);
		} finally {
			updateServer = UpdateServer.start(UPDATE_PORT, "1.0.0");
		}
	}

	@Test
	public void requiredFieldsSendNothing() throws Exception {
		// No password is entered, so OK must end in the failure alert.
		select("Mua hang", "Dien thoai di dong", "Viettel", "Mua ma the");
		pressOkAndExpectFailure("Mat khau");

		press("Mua ma the", midlet.getBackCommand());
		select("Nap tien tra truoc");
		fill("Mat khau", "secret");
		pressOkAndExpectFailure("Mat khau");

		backToMainMenu();
		select("Quan tri", "Doi mat khau");
		fill("Mat khau cu", "old");
		fill("Mat khau moi", "new1");
		fill("Nhap lai mat khau moi ", "new2");
		pressOkAndExpectFailure("Mat khau cu");
		// Covers all output since the mark, across all three forms.
		assertFalse(output().substring(outputMark).contains(SMS));
	}

	@Test
	public void providerGroupsReachTheirSms() throws Exception {
		select("Mua hang", "Game Online", "Vinagame", "Thẻ Zing");
		fill("Mat khau", "pw");
		choose("Menh gia the", "60000");
		// 67 is the Vinagame code; PIN messages end in a space where top-up messages carry the
		// recipient.
		assertEquals("NET PIN pw 67 60000 ", send("Game Online"));

		select("VTCZ-One", "VGold");
		fill("Tai khoan nhan", "player");
		fill("Mat khau", "pw");
		assertEquals("NET TOPUP pw 34 20000 player", send("Game Online"));
		// Reopening the form after a send shows its recipient field empty.
		select("VTCZ-One", "VGold");
		assertEquals("", ((TextField) item("Tai khoan nhan")).getString());

		backToMainMenu();
		select("Mua hang", "Hoc truc tuyen", "Hocmai.vn");
		fill("Tai khoan nhan", "student");
		fill("Mat khau", "pw");
		assertEquals("NET TOPUP pw 40 30000 student", send("Hoc truc tuyen"));

		backToMainMenu();
		select("Mua hang", "Dich vu khac", "BKAV");
		fill("Mat khau", "pw");
		assertEquals("NET PIN pw 128 299000 ", send("Dich vu khac"));
	}

	@Test
	public void startShowsSplashThenMainMenu() throws Exception {
		assertTrue(firstScreen instanceof SplashScreen);
		assertEquals("Ban dang dung phien ban moi nhat cua VTC Smart Agent", versionAlert.getString());
		List main = (List) waitForScreen("VTC Smart Agent");
		// Only the first and last of the four entries are checked by text.
		assertEquals(4, main.size());
		assertEquals("Mua hang", main.getString(0));
		assertEquals("Ho tro", main.getString(3));
	}

	@Test
	public void buyCardCode() throws Exception {
		select("Mua hang", "Dien thoai di dong", "Viettel", "Mua ma the");
		choose("Chon menh gia", "20000");
		fill("Mat khau", "secret");
		// 27 is the Viettel code that ActionDispatcher sends as a card request.
		assertEquals("NET PIN secret 27 20000 ", send("Dien thoai di dong"));
	}

	@Test
	public void topUpPostpaidNumber() throws Exception {
		select("Mua hang", "Dien thoai di dong", "MobiFone", "Nap tien tra sau");
		choose("Chon menh gia", "50000");
		fill("So dien thoai nhan", "0901234567");
		fill("Mat khau", "secret");
		// 130 selects the postpaid MobiFone top-up.
		assertEquals("NET TOPUP secret 130 50000 0901234567", send("Dien thoai di dong"));
	}

	@Test
	public void agentTransfer() throws Exception {
		select("Chuyen tien", "Chuyen tien dai ly");
		fill("So tien", "100000");
		fill("Tai khoan nhan", "agent01");
		fill("Mat khau", "secret");
		assertEquals("NET CK secret 100000 agent01", send("Chuyen tien"));
	}

	@Test
	public void changePassword() throws Exception {
		select("Quan tri", "Doi mat khau");
		fill("Mat khau cu", "old");
		fill("Mat khau moi", "new");
		fill("Nhap lai mat khau moi ", "new");
		assertEquals("NET DMK old new", send("Quan tri"));
	}

	@Test
	public void balanceAndNoNetwork() throws Exception {
		select("Quan tri", "Kiem tra so du");
		assertEquals("NET SODU", waitForSms());
		waitForScreen("Quan tri");

		// no network: the phone cannot open sms://, and the user is told so
		Object noNetwork = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { ConnectorDelegate.class }, (proxy, method, args) -> {
					throw new IOException("no network");
				});
		ImplFactory.registerGCF("sms", noNetwork);
		try {
			select("Kiem tra so du");
			Alert alert = (Alert) waitForScreen("Thong bao");
			assertTrue(alert.getString().startsWith("Gui tin nhan that bai"));
			display().commandAction(Alert.DISMISS_COMMAND, alert);
			waitForScreen("Quan tri");
		} finally {
			// Puts back the printing sms handler even when an assertion fails, since later tests
			// read SMS lines.
			ImplFactory.unregistedGCF("sms", noNetwork);
		}
	}

	@Test
	public void history() throws Exception {
		select("Quan tri", "Lich su giao dich");
		assertEquals("NET GD", waitForSms());
		waitForScreen("Quan tri");
	}

	@Test
	public void topupPointsByProvince() throws Exception {
		select("Ho tro", "Diem nap tien", "TP. Ho Chi Minh");
		assertEquals("NET DIEMNAP HCM", waitForSms());
		waitForScreen("Ho tro");
	}

	@Test
	public void walkBackThroughMenusAndExit() throws Exception {
		select("Mua hang", "Game Online", "VTC", "Nap Vcoin");
		// Waiting for the form first makes sure Back is pressed on the form and not on the list
		// before it.
		display().commandAction(midlet.getBackCommand(), waitFor(Form.class, "Tai khoan nhan"));
		select("Nap Vcoin");
		display().commandAction(midlet.getBackCommand(), waitFor(Form.class, "Tai khoan nhan"));
		display().commandAction(midlet.getBackCommand(), waitFor(List.class, "Nap Vcoin"));
		press("Game Online", midlet.getBackCommand());
		press("Mua hang", midlet.getBackCommand());
		press("VTC Smart Agent", midlet.getExitCommand());
		long end = System.currentTimeMillis() + 10000;
		// The context lookup gives null once the MIDlet has ended.
		while (MIDletBridge.getMIDletContext(midlet) != null) {
			if (System.currentTimeMillis() > end) fail("Exit did not end the MIDlet");
			Thread.sleep(10);
		}
	}

	// ---- helpers: what a user does and sees ----

	private static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	private static Displayable current() {
		// Null before the first launch sets instance, which keeps launch polling.
		return VTCSmartAgent.instance == null ? null : Display.getDisplay(VTCSmartAgent.instance).getCurrent();
	}

	private static String output() {
		// Locks the same monitor as the writer, so no byte is added while the text is read.
		synchronized (output) {
			try {
				return output.toString("UTF-8");
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static Displayable waitForScreen(String title) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			Displayable shown = current();
			// Only a Screen matches, so the splash Canvas is never taken for a titled screen.
			if (shown instanceof Screen && title.equals(shown.getTitle())) return shown;
			if (System.currentTimeMillis() > end) {
				fail("expected the screen \"" + title + "\" but saw " + (shown == null ? null : shown.getTitle()));
			}
			Thread.sleep(10);
		}
	}

	/** Starts the MIDlet anew and skips its splash with a key. */
	private void restart() throws Exception {
		// Set before launching, so only the new run's output counts.
		outputMark = output().length();
		assertTrue(launch() instanceof SplashScreen);
		// Any key dismisses the splash; the 1.5 s limit below checks that the key, not the wait,
		// ends it.
		display().keyPressed(Canvas.KEY_NUM5);
		long end = System.currentTimeMillis() + 1500;
		while (current() instanceof SplashScreen) {
			if (System.currentTimeMillis() > end) fail("a key did not end the splash screen");
			Thread.sleep(10);
		}
	}

	private void select(String... entries) throws InterruptedException {
		for (int i = 0; i < entries.length; i++) {
			// Each step waits for a list that holds the entry, so the index loop below always
			// finds it.
			List list = (List) waitFor(List.class, entries[i]);
			int index = 0;
			while (!entries[i].equals(list.getString(index))) index++;
			list.setSelectedIndex(index, true);
			display().commandAction(List.SELECT_COMMAND, list);
		}
	}

	/** Waits for a list holding the entry, or a form holding the field, to be shown. */
	private static Displayable waitFor(Class kind, String entry) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			Displayable shown = current();
			// A list is returned only when a list was asked for; a form only when a form was asked
			// for.
			if (shown instanceof List) {
				for (int i = 0; i < ((List) shown).size(); i++) {
					if (kind == List.class && entry.equals(((List) shown).getString(i))) return shown;
				}
			} else if (shown instanceof Form) {
				for (int i = 0; i < ((Form) shown).size(); i++) {
					if (kind == Form.class && entry.equals(((Form) shown).get(i).getLabel())) return shown;
				}
			}
			if (System.currentTimeMillis() > end) {
				fail("expected \"" + entry + "\" but saw " + (shown == null ? null : shown.getTitle()));
			}
			Thread.sleep(10);
		}
	}

	private Item item(String label) throws InterruptedException {
		Form form = (Form) waitFor(Form.class, label);
		// waitFor already found this label on the form, so the loop stops on it.
		int index = 0;
		while (!label.equals(form.get(index).getLabel())) index++;
		return form.get(index);
	}

	private void fill(String label, String text) throws InterruptedException {
		((TextField) item(label)).setString(text);
	}

	private void choose(String label, String price) throws InterruptedException {
		// Chosen by its text, such as "20000", not by position.
		ChoiceGroup choice = (ChoiceGroup) item(label);
		int index = 0;
		while (!price.equals(choice.getString(index))) index++;
		choice.setSelectedIndex(index, true);
	}

	/** Presses the command on the screen with the title, once it is shown. */
	private void press(String title, Command command) throws InterruptedException {
		display().commandAction(command, waitForScreen(title));
	}

	/** Presses OK on the form just filled; gives the SMS sent, once the list it came from is back. */
	private String send(String backTo) throws InterruptedException {
		// OK goes to whatever is shown, which is the form just filled.
		display().commandAction(midlet.getOkCommand(), current());
		String sms = waitForSms();
		waitForScreen(backTo);
		return sms;
	}

	private String waitForSms() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			String seen = output().substring(outputMark);
			int at = seen.indexOf(SMS);
			// When at is -1 this search starts at 0, so the test below checks at before trusting
			// eol.
			int eol = seen.indexOf('\n', at);
			if (at >= 0 && eol > at) {
				outputMark += eol + 1;
				return seen.substring(at + SMS.length(), eol).replace("\r", "");
			}
			if (System.currentTimeMillis() > end) fail("no SMS was sent");
			Thread.sleep(10);
		}
	}

	private void pressOkAndExpectFailure(String field) throws InterruptedException {
		// The form is kept so the return after the alert can be checked against that same object.
		Displayable form = waitFor(Form.class, field);
		display().commandAction(midlet.getOkCommand(), form);
		Alert alert = (Alert) waitForScreen("Thong bao");
		assertTrue(alert.getString().startsWith("Gui tin nhan that bai"));
		display().commandAction(Alert.DISMISS_COMMAND, alert);
		long end = System.currentTimeMillis() + 10000;
		// Dismissing the alert must lead back to the form itself, not to the list before it.
		while (current() != form) {
			if (System.currentTimeMillis() > end) fail("the alert did not go back to the form");
			Thread.sleep(10);
		}
		// No SMS line may appear after the mark, even though the alert was shown.
		assertFalse(output().substring(outputMark).contains(SMS));
	}
}
