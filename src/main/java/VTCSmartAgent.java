/*
 * Runs a phone menu application that collects a price, a receiving account or number and a
 * password, and sends each request as one text message through the wireless messaging API. Every
 * list, form, item and command is built lazily by a get method and cached in a field.
 * commandAction routes each command by comparing the source screen and the command object by
 * identity. Menu selections store shared state (mainIndex, orderIndex, providerIndex, selectedName
 * and above all actionCode) before the next screen opens, because form titles and the static send
 * methods read that state later. Validators check for blank fields and then switch to the wait
 * screen, and backToWhich uses the stored indices to pick the list to return to.
 */
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * VTC Smart Agent MIDlet. Shows the menus for ordering services, transferring
 * money and administration; each request is sent as an SMS.
 */

public class VTCSmartAgent extends MIDlet implements CommandListener 
{

	
	/**
	 * Static handle to the midlet, set by the constructor. checkVersion uses it to reach the
	 * Display. If a second instance were constructed it would replace the first here.
	 */
	public static VTCSmartAgent instance;

	public VTCSmartAgent()
	{
		super();
		// Assigned in the constructor so that the handle exists before startApp runs and before
		// any screen is built.
		instance = this;
	}

	/**
	 * The midlet has been initialised and is ready to handle user input.
	 */
	public void startMIDlet() 
	{
		// Nothing is on the display yet at first start, so switchDisplayable records no back entry
		// for the splash screen.
		switchDisplayable(null, getSplashScreen());
	}

	/**
	 * The midlet has been returned to active mode and is receiving user input.
	 */
	public void resumeMIDlet() 
	{
	}
	
	/**
	 * Switch display to new displayable object
	 *
	 * @param alert the Alert which is to be displayed
	 * @param nextDisplayable the Displayable to be displayed after the Alert
	 */
	public void switchDisplayable(Alert alert, Displayable nextDisplayable) 
	{
		// Sets the next screen and records which screen it replaced. The entry is stored only when
		// a screen is current and a next one is given. For example, moving from the game list to
		// the card form stores cardForm mapped to the game list. Exiting passes null, which stores
		// nothing.
		Display display = getDisplay();
		Displayable current = display.getCurrent();
		if (current != null && nextDisplayable != null) {
			// The Hashtable is keyed by the next screen, so showing the same screen again from
			// elsewhere overwrites its earlier entry. Only the most recent predecessor is kept.
			// This map is read only by the back branch for vtcCardForm.
			previousScreens.put(nextDisplayable, current);
		}

		// With an alert, Display.setCurrent(Alert, Displayable) shows the alert first and moves to
		// nextDisplayable once the alert is dismissed or times out.
		if (alert == null) {
			display.setCurrent(nextDisplayable);
		} else {
			display.setCurrent(alert, nextDisplayable);
		}
	}
	
	/**
	 * Handle the command event.
	 *
	 * @param command the command event that has occurred.
	 * @param displayable the screen the command was invoked on. 
	 */
	public void commandAction(Command command, Displayable displayable) 
	{
		// Each branch compares the source screen by identity with a cached field, and then
		// compares the command by identity with the cached Command objects. A screen whose field
		// was cleared no longer matches any branch, so its commands are ignored until it is
		// rebuilt through its getter.
		if (displayable == asiasoftTopupForm) {
			if (command == backCommand) {
				// Only the form reference is dropped here. The list action that opens this form
				// again also clears the form's price, account and password items first. This is
				// needed because a MIDP Item may belong to one Form only, and a new Form built
				// from items still owned by the old one would throw IllegalStateException.
				asiasoftTopupForm = null;
				switchDisplayable(null, getListAsiasoft());
				return;
			} 
			// The validator decides what happens next: the failure alert for blank fields, or the
			// wait screen when everything required is filled.
			if (command == okCommand) {
				validateAsiasoftTopup();
				return;
			}
		}
		else if (displayable == cardForm) {
			if (command == backCommand) {
				cardForm = null;
				switchDisplayable(null, getListMobileService());
				return;
			} 
			if (command == okCommand) {
				validateCard();
				return;
			}
		}
		else if (displayable == chargeForm) {
			if (command == backCommand) {
				chargeForm = null;
				switchDisplayable(null, getListMobileService());
				return;
			} 
			if (command == okCommand) {
				validateCharge();
				return;
			}
		}
		else if (displayable == geTopupForm) {
			if (command == backCommand) {
				geTopupForm = null;
				switchDisplayable(null, getListElearning());
				return;
			} 
			if (command == okCommand) {
				validateGETopup();
				return;
			}
		}
		else if (displayable == hmTopupForm) {
			if (command == backCommand) {
				hmTopupForm = null;
				switchDisplayable(null, getListElearning());
				return;
			} 
			if (command == okCommand) {
				validateHMTopup();
				return;
			}
		}
		else if (displayable == incomTopupForm) {
			if (command == backCommand) {
				incomTopupForm = null;
				switchDisplayable(null, getListIncom());
				return;
			} 
			if (command == okCommand) {
				validateIncomTopup();
				return;
			}
		}
		else if (displayable == oneworldTopupForm) {
			if (command == backCommand) {
				oneworldTopupForm = null;
				switchDisplayable(null, getListOneworldPhongvan());
				return;
			} 
			if (command == okCommand) {
				validateOneworldTopup();
				return;
			}
		}
		else if (displayable == fptCardForm) {
			if (command == backCommand) {
				fptCardForm = null;
				switchDisplayable(null, getListFPT());
				return;
			} 
			if (command == okCommand) {
				validateFPTCard();
				return;
			}
		}
		else if (displayable == softnyxCardForm) {
			if (command == backCommand) {
				softnyxCardForm = null;
				switchDisplayable(null, getListSoftnyx());
				return;
			} 
			if (command == okCommand) {
				validateSoftnyxCard();
				return;
			}
		}
		else if (displayable == vgameCardForm) {
			if (command == backCommand) {
				vgameCardForm = null;
				switchDisplayable(null, getListVGame());
				return;
			} 
			if (command == okCommand) {
				validateVGameCard();
				return;
			}
		}
		else if (displayable == vtczOneTopupForm) {
			if (command == backCommand) {
				vtczOneTopupForm = null;
				switchDisplayable(null, getListVTCZOne());
				return;
			} 
			if (command == okCommand) {
				validateVTCZOneTopup();
				return;
			}
		}
		else if (displayable == bitDefenderCardForm) {
			if (command == backCommand) {
				bitDefenderCardForm = null;
				switchDisplayable(null, getListOtherServices());
				return;
			} 
			if (command == okCommand) {
				validateBitDefenderCard();
				return;
			}
		}
		else if (displayable == bkavCardForm) {
			if (command == backCommand) {
				bkavCardForm = null;
				switchDisplayable(null, getListOtherServices());
				return;
			} 
			if (command == okCommand) {
				validateBKAVCard();
				return;
			}
		}
		else if (displayable == galaxyzTopupForm) {
			if (command == backCommand) {
				galaxyzTopupForm = null;
				switchDisplayable(null, getListOtherServices());
				return;
			} 
			if (command == okCommand) {
				validateGalaxyzTopup();
				return;
			}
		}
		else if (displayable == vtcTopupForm) {
			if (command == backCommand) {
				vtcTopupForm = null;
				switchDisplayable(null, getListVTC());
				return;
			} 
			if (command == okCommand) {
				validateVTCTopup();
				return;
			}
		}
		else if (displayable == vdcTopupForm) {
			if (command == backCommand) {
				vdcTopupForm = null;
				switchDisplayable(null, getListVDC());
				return;
			} 
			if (command == okCommand) {
				validateVDCTopup();
				return;
			}
		}
		else if (displayable == vtcCardForm) {
			if (command == backCommand) {
				vtcCardForm = null;
				// This form is the only one whose back target is not fixed. The screen currently
				// on display is looked up in previousScreens to find the screen it replaced. The
				// lookup uses display.getCurrent() rather than the field, so clearing vtcCardForm
				// just above does not affect it. If no entry exists, no switch happens and the
				// screen stays as it is.
				Display display = getDisplay();
				Displayable current = display.getCurrent(), nextDisplayable = null;
				if (current != null) {
					if ((nextDisplayable = ((Displayable) previousScreens.get(current))) != null) {
						switchDisplayable(null, nextDisplayable);
					}
				}
				return;
			} 
			if (command == okCommand) {
				validateVTCCard();
				return;
			}
		}
		else if (displayable == vinagameCardForm) {
			if (command == backCommand) {
				vinagameCardForm = null;
				switchDisplayable(null, getListVinagame());
				return;
			} 
			if (command == okCommand) {
				validateVinagameCard();
				return;
			}
		}
		else if (displayable == interMobileForm) {
			if (command == backCommand) {
				interMobileForm = null;
				switchDisplayable(null, getListInterMobile());
				return;
			} 
			if (command == okCommand) {
				validateInterMobileTopup();
				return;
			}
		}
		else if (displayable == adminChangePwdForm) {
			if (command == backCommand) {
				adminChangePwdForm = null;
				switchDisplayable(null, getListAdmin());
				return;
			} 
			if (command == okCommand) {
				validateAdminChangePwd();
				return;
			}
		}
		else if (displayable == transferForm) {
			if (command == backCommand) {
				transferForm = null;
				switchDisplayable(null, getListTransfer());
				return;
			} 
			if (command == okCommand) {
				validateTransfer();
				return;
			}
		}
		else if (displayable == asiasoftList) {
			// Implicit lists fire List.SELECT_COMMAND when an entry is activated, so this branch
			// runs the list's action method, which reads the selected text.
			if (command == List.SELECT_COMMAND) {
				listAsiasoftAction();
				return;
			} 
			if (command == backCommand) {
				// The list field is cleared before going back, so the next visit rebuilds it with
				// the first entry selected again.
				asiasoftList = null;
				switchDisplayable(null, getListGameOnline());
				return;
			}
		}
		else if (displayable == elearningList) {
			if (command == List.SELECT_COMMAND) {
				listElearningAction();
				return;
			} 
			if (command == backCommand) {
				elearningList = null;
				switchDisplayable(null, getListOrder());
				return;
			}
		}
		else if (displayable == otherServicesList) {
			if (command == List.SELECT_COMMAND) {
				listOtherServicesAction();
				return;
			} 
			if (command == backCommand) {
				otherServicesList = null;
				switchDisplayable(null, getListOrder());
				return;
			}
		}
		else if (displayable == interMobileList) {
			if (command == List.SELECT_COMMAND) {
				listInterMobileAction();
				return;
			} 
			if (command == backCommand) {
				interMobileList = null;
				switchDisplayable(null, getListOrder());
				return;
			}
		}
		else if (displayable == transferList) {
			if (command == List.SELECT_COMMAND) {
				listTransferAction();
				return;
			} 
			if (command == backCommand) {
				transferList = null;
				switchDisplayable(null, getListMain());
				return;
			}
		}
		else if (displayable == adminList) {
			if (command == List.SELECT_COMMAND) {
				listAdminAction();
				return;
			} 
			if (command == backCommand) {
				adminList = null;
				switchDisplayable(null, getListMain());
				return;
			}
		}
		else if (displayable == helpList) {
			if (command == List.SELECT_COMMAND) {
				listHelpAction();
				return;
			} 
			if (command == backCommand) {
				helpList = null;
				switchDisplayable(null, getListMain());
				return;
			}
		}
		else if (displayable == provinceList) {
			if (command == List.SELECT_COMMAND) {
				listProvinceAction();
				return;
			} 
			if (command == backCommand) {
				provinceList = null;
				switchDisplayable(null, getListHelp());
				return;
			}
		}
		else if (displayable == gameOnlineList) {
			if (command == List.SELECT_COMMAND) {
				listGameOnlineAction();
				return;
			} 
			if (command == backCommand) {
				gameOnlineList = null;
				switchDisplayable(null, getListOrder());
				return;
			}
		}
		else if (displayable == incomList) {
			if (command == List.SELECT_COMMAND) {
				listIncomAction();
				return;
			} 
			if (command == backCommand) {
				incomList = null;
				switchDisplayable(null, getListGameOnline());
				return;
			}
		}
		else if (displayable == mainList) {
			if (command == List.SELECT_COMMAND) {
				listMainAction();
				return;
			} 
			// The main list has no back command. Its second command is Exit, which ends the
			// application through exitMIDlet.
			if (command == exitCommand) {
				exitMIDlet();
				return;
			}
		}
		else if (displayable == mobileList) {
			if (command == List.SELECT_COMMAND) {
				listMobileAction();
				return;
			} 
			if (command == backCommand) {
				mobileList = null;
				switchDisplayable(null, getListOrder());
				return;
			}
		}
		else if (displayable == mobileServiceList) {
			if (command == List.SELECT_COMMAND) {
				listMobileServiceAction();
				return;
			} 
			if (command == backCommand) {
				mobileServiceList = null;
				switchDisplayable(null, getListMobile());
				return;
			}
		}
		else if (displayable == oneworldList) {
			if (command == List.SELECT_COMMAND) {
				listOneworldAction();
				return;
			} 
			if (command == backCommand) {
				oneworldList = null;
				switchDisplayable(null, getListGameOnline());
				return;
			}
		}
		else if (displayable == oneworldPhongvanList) {
			if (command == List.SELECT_COMMAND) {
				listOneworldPhongvanAction();
				return;
			} 
			if (command == backCommand) {
				oneworldPhongvanList = null;
				switchDisplayable(null, getListOneworld());
				return;
			}
		}
		else if (displayable == orderList) {
			if (command == List.SELECT_COMMAND) {
				listOrderAction();
				return;
			} 
			if (command == backCommand) {
				orderList = null;
				switchDisplayable(null, getListMain());
				return;
			}
		}
		else if (displayable == fptList) {
			if (command == List.SELECT_COMMAND) {
				listFPTAction();
				return;
			} 
			if (command == backCommand) {
				fptList = null;
				switchDisplayable(null, getListGameOnline());
				return;
			}
		}
		else if (displayable == softnyxList) {
			if (command == List.SELECT_COMMAND) {
				listSoftnyxAction();
				return;
			} 
			if (command == backCommand) {
				softnyxList = null;
				switchDisplayable(null, getListGameOnline());
				return;
			}
		}
		else if (displayable == vgameList) {
			if (command == List.SELECT_COMMAND) {
				listVGameAction();
				return;
			} 
			if (command == backCommand) {
				vgameList = null;
				switchDisplayable(null, getListGameOnline());
				return;
			}
		}
		else if (displayable == vtczOneList) {
			if (command == List.SELECT_COMMAND) {
				listVTCZOneAction();
				return;
			} 
			if (command == backCommand) {
				vgameList = null;
				switchDisplayable(null, getListGameOnline());
				return;
			}
		}		
		else if (displayable == vdcList) {
			if (command == List.SELECT_COMMAND) {
				listVDCAction();
				return;
			} 
			if (command == backCommand) {
				vdcList = null;
				switchDisplayable(null, getListGameOnline());
				return;
			}
		}
		else if (displayable == vtcList) {
			if (command == List.SELECT_COMMAND) {
				listVTCAction();
				return;
			} 
			if (command == backCommand) {
				vtcList = null;
				switchDisplayable(null, getListGameOnline());
				return;
			}
		}
		else if (displayable == vinagameList) {
			if (command == List.SELECT_COMMAND) {
				listVinagameAction();
				return;
			} 
			if (command == backCommand) {
				vinagameList = null;
				switchDisplayable(null, getListGameOnline());
				return;
			}
		}
		else if (displayable == splashScreen) {
			if (command == SplashScreen.DISMISS_COMMAND) {
				splashScreen = null;
				// The startup path sets actionCode to 9999 before the wait screen is built, so the
				// wait screen's task sees this code. mainIndex is still -1 at this point, so a
				// later backToWhich switches nothing.
				actionCode = 9999;
				switchDisplayable(null, getWaitScreen());
				return;
			}
		}
		else if (displayable == waitScreen) {
			// On success the user returns to the list of the branch the request started from,
			// chosen by backToWhich from mainIndex and orderIndex.
			if (command == WaitScreen.SUCCESS_COMMAND) {
				backToWhich();
				return;
			}
			
			if(command == WaitScreen.FAILURE_COMMAND){
				// The return list is chosen first and the failure alert is switched to afterwards.
				// Because the alert goes through switchDisplayable, previousScreens also records
				// it mapped to the screen current at that moment.
				backToWhich();
				switchDisplayable(null, getAlertFailure());
			}
		}
	}
	
	/**
	 * Returns an initiliazed instance of exitCommand component.
	 *
	 * @return the initialized component instance
	 */
	public Command getExitCommand() 
	{
		// The same Command instance must be reused, because commandAction compares commands with
		// ==. A second instance created elsewhere would never match these branches.
		if (exitCommand == null) {
			exitCommand = new Command("Exit", Command.EXIT, 0);
		}
		return exitCommand;
	}
	
	/**
	 * Returns an initiliazed instance of backCommand component.
	 *
	 * @return the initialized component instance
	 */
	public Command getBackCommand() 
	{
		if (backCommand == null) {
			backCommand = new Command("Back", Command.BACK, 0);
		}
		return backCommand;
	}
	
	/**
	 * Returns an initiliazed instance of splashScreen component.
	 *
	 * @return the initialized component instance
	 */
	public SplashScreen getSplashScreen() 
	{
		if (splashScreen == null) {
			// The splash screen is given the Display and this midlet as its listener. Its dismiss
			// command therefore reaches commandAction, which moves on to the wait screen.
			splashScreen = new SplashScreen(getDisplay());
			splashScreen.setTitle("VTC Smart Agent");
			splashScreen.setCommandListener(this);
			splashScreen.setFullScreenMode(true);
			splashScreen.setImage(getImgLogo());
			splashScreen.setText("VTC Smart Agent");
			// 2000 is passed to the splash screen as its timeout value. Full-screen mode hides the
			// title set above on most devices.
			splashScreen.setTimeout(2000);
		}
		return splashScreen;
	}
	
	/**
	 * Returns an initiliazed instance of imgLogo component.
	 *
	 * @return the initialized component instance
	 */
	public Image getImgLogo() 
	{
		if (imgLogo == null) {
			// If the image resource cannot be read, the stack trace is printed and imgLogo stays
			// null. The splash screen then gets a null image, and the next call tries to load it
			// again.
			try {
				imgLogo = Image.createImage("/logo.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return imgLogo;
	}
	
	/**
	 * Returns an initiliazed instance of mobileList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListMobile() 
	{
		if (mobileList == null) {
			// listMobileAction matches these entries by their text, not by position. Renaming an
			// entry here therefore requires the same change to the string compared there.
			mobileList = new List("Dien thoai di dong", List.IMPLICIT);
			mobileList.append("Viettel", null);
			mobileList.append("MobiFone", null);
			mobileList.append("VinaPhone", null);
			mobileList.append("SFone", null);
			mobileList.append("EVN", null);
			mobileList.addCommand(getBackCommand());
			mobileList.setCommandListener(this);
			mobileList.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
			// The flags array must have one element per entry; MIDP throws
			// IllegalArgumentException if it is shorter than the list. Five entries here need five
			// flags, with the first one selected.
			mobileList.setSelectedFlags(new boolean[] { true, false, false, false, false });
		}
		return mobileList;
	}
	
	/**
	 * Performs an action assigned to listMobile component activation.
	 */
	public void listMobileAction() 
	{
		// The service list is cleared before a provider is chosen. Its title and entries depend on
		// selectedName and providerIndex, which are read only when the list is built, so it must
		// be rebuilt for each provider.
		mobileServiceList = null;
		String selectedString = getListMobile().getString(getListMobile().getSelectedIndex()); 
		if (selectedString != null) {
			if (selectedString.equals("Viettel")) {
				// providerIndex records the provider by position: 0 to 4 in the order of the
				// entries. listMobileServiceAction turns it into an actionCode, and
				// getListMobileService uses it to decide which service entries to show.
				providerIndex = 0;
				selectedName = selectedString;
				chooseProvider();
				return;
			}
			else if (selectedString.equals("MobiFone")) {
				providerIndex = 1;
				selectedName = selectedString;
				chooseProvider();
				return;
			}
			else if (selectedString.equals("VinaPhone")) {
				providerIndex = 2;
				selectedName = selectedString;
				chooseProvider();
				return;
			}
			else if (selectedString.equals("SFone")) {
				providerIndex = 3;
				selectedName = selectedString;
				chooseProvider();
				return;
			}
			else if (selectedString.equals("EVN")) {
				providerIndex = 4;
				selectedName = selectedString;
				chooseProvider();
				return;
			}
		}
	}
	
	/**
	 * Returns an initiliazed instance of orderList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListOrder() 
	{
		if (orderList == null) {
			// The position of each entry matches the orderIndex that listOrderAction stores: 0 for
			// mobile, then 1 to 4 for the other entries in order.
			orderList = new List("Mua hang", List.IMPLICIT);
			orderList.append("Dien thoai di dong", null);
			orderList.append("Game Online", null);
			orderList.append("Goi dien thoai quoc te", null);
			orderList.append("Hoc truc tuyen", null);
			orderList.append("Dich vu khac", null);
			orderList.addCommand(getBackCommand());
			orderList.setCommandListener(this);
			orderList.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
			orderList.setSelectedFlags(new boolean[] {true, false, false, false, false});
		}
		return orderList;
	}
	
	/**
	 * Performs an action assigned to listOrder component activation.
	 */
	public void listOrderAction() 
	{
		// orderIndex remembers which sub-list was opened, so that backToWhich can return to it
		// after a send. Each target list is cleared first, so it opens with its first entry
		// selected.
		String selectedString = getListOrder().getString(getListOrder().getSelectedIndex()); 
		if (selectedString != null) {
			if (selectedString.equals("Dien thoai di dong")) {
				orderIndex = 0;
				mobileList = null;
				switchDisplayable(null, getListMobile());
				return;
			}
			else if (selectedString.equals("Game Online")) {
				orderIndex = 1;
				gameOnlineList = null;
				switchDisplayable(null, getListGameOnline());
				return;
			}
			else if (selectedString.equals("Goi dien thoai quoc te")) {
				orderIndex = 2;
				interMobileList = null;
				switchDisplayable(null, getListInterMobile());
				return;
			}
			else if (selectedString.equals("Hoc truc tuyen")) {
				orderIndex = 3;
				elearningList = null;
				switchDisplayable(null, getListElearning());
				return;
			}
			else if (selectedString.equals("Dich vu khac")) {
				orderIndex = 4;
				otherServicesList = null;
				switchDisplayable(null, getListOtherServices());
				return;
			}
		}
	}
	
	/**
	 * Returns an initiliazed instance of mainList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListMain() 
	{
		if (mainList == null) {
			// The splash reference is dropped when the main list is first built. The splash screen
			// is not needed after startup, and nothing compares against it again.
			splashScreen = null;
			mainList = new List("VTC Smart Agent", List.IMPLICIT);
			mainList.append("Mua hang", null);
			mainList.append("Chuyen tien", null);
			mainList.append("Quan tri", null);
			mainList.append("Ho tro", null);
			mainList.addCommand(getExitCommand());
			mainList.setCommandListener(this);
			mainList.setSelectedFlags(new boolean[] { true, false, false, false });
		}
		return mainList;
	}
	
	/**
	 * Performs an action assigned to listMain component activation.
	 */
	public void listMainAction() 
	{
		// mainIndex records which top-level branch is active, using 0 to 3 in entry order.
		// backToWhich reads it after the wait screen finishes.
		String selectedString = getListMain().getString(getListMain().getSelectedIndex()); 
		if (selectedString != null) {
			if (selectedString.equals("Mua hang")) {
				orderList = null;
				mainIndex = 0;
				switchDisplayable(null, getListOrder());
				return;
			}
			else if (selectedString.equals("Chuyen tien")) {
				transferList = null;
				mainIndex = 1;
				switchDisplayable(null, getListTransfer());
				return;
			}
			else if (selectedString.equals("Quan tri")) {
				adminList = null;
				mainIndex = 2;
				switchDisplayable(null, getListAdmin());
				return;
			}
			else if (selectedString.equals("Ho tro")) {
				helpList = null;
				mainIndex = 3;
				switchDisplayable(null, getListHelp());
				return;
			}
		}
	}
	
	/**
	 * Every index from 0 to 4 opens the same service list, whose contents already depend on
	 * providerIndex. Any other value leaves the screen unchanged. The print shows the chosen name
	 * on the console.
	 */
	public void chooseProvider(){
		System.out.println("string Provider : " + selectedName);
		
		switch (providerIndex) {
		case 0:
			switchDisplayable(null, getListMobileService());
			break;
		case 1:
			switchDisplayable(null, getListMobileService());
			break;
		case 2:
			switchDisplayable(null, getListMobileService());
			break;
		case 3:
			switchDisplayable(null, getListMobileService());
			break;
		case 4:
			switchDisplayable(null, getListMobileService());
			break;

		default:
			break;
		}
	}
	
	/**
	 * Performs an action assigned to listMobileService component activation.
	 */
	public void listMobileServiceAction() 
	{
		// The failure alert and the wait screen are cleared, so they are rebuilt on next use. The
		// rebuilt wait screen gets a task from getTask.
		alertFailure = null;
		waitScreen = null;
		String selectedString = getListMobileService().getString(getListMobileService().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("Mua ma the")) {
				cardPrice = null;
				cardPwd = null;
				cardForm = null;
				// Card codes by provider: index 0 gives 27, index 1 gives 29, index 2 gives 28,
				// and index 3 gives 30. These are the four codes sendCardRequest reads from
				// cardPwd and cardPrice.
				switch (providerIndex) {
					case 0:
						actionCode = 27;
						break;
					case 1:
						actionCode = 29;
						break;
					case 2:
						actionCode = 28;
						break;
					case 3:
						actionCode = 30;
						break;
					// Index 4 has no card entry in its service list, so this branch is never
					// reached with 4, and the default case leaves actionCode as it was.
					default:
						break;
				} 
				switchDisplayable(null, getFormCard());
				return;
			}
			else if (selectedString.equals("Nap tien tra truoc")) {
				chargePrice = null;
				chargeNumber = null;
				chargePwd = null;
				chargeForm = null;
				// Prepaid codes by provider: index 0 gives 56, index 1 gives 58, index 2 gives 57,
				// index 3 gives 59, and index 4 gives 127. actionCode must be set before
				// getFormChargePrepaid runs, because that method picks its title from actionCode.
				switch (providerIndex) {
					case 0:
						actionCode = 56;
						break;
					case 1:
						actionCode = 58;
						break;
					case 2:
						actionCode = 57;
						break;
					case 3:
						actionCode = 59;
						break;
					case 4:
						actionCode = 127;
						break;
					default:
						break;
				} 
				switchDisplayable(null, getFormChargePrepaid());
				return;
			}
			else if (selectedString.equals("Nap tien tra sau")) {
				chargePrice = null;
				chargeNumber = null;
				chargePwd = null;
				chargeForm = null;
				// The postpaid entry is added only for providerIndex 1. It reuses the prepaid
				// form, and code 130 switches that form's title.
				actionCode = 130;
				switchDisplayable(null, getFormChargePrepaid());
				return;
			}
		}
	}
	
	/**
	 * Returns an initiliazed instance of cardForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormCard() 
	{
		// A new card form takes its items from the getters. listMobileServiceAction cleared those
		// items just before, so the form starts with an empty password and the first price
		// selected.
		if (cardForm == null) {
			cardForm = new Form("Mua ma the", 
				new Item[] { getCboPriceForCard(), getTxtPwdForCard() });
			cardForm.addCommand(getBackCommand());
			cardForm.addCommand(getOkCommand());
			cardForm.setCommandListener(this);
		}
		return cardForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceForCard() 
	{
		if (cardPrice == null) {
			// The text of the selected entry is sent as the price in the message. For example,
			// picking the fourth entry sends 50000 unchanged.
			cardPrice = new ChoiceGroup("Chon menh gia", Choice.POPUP);
			cardPrice.append("10000", null);
			cardPrice.append("20000", null);
			cardPrice.append("30000", null);
			cardPrice.append("50000", null);
			cardPrice.append("100000", null);
			cardPrice.append("200000", null);
			cardPrice.append("300000", null);
			cardPrice.append("500000", null);
			cardPrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			cardPrice.setSelectedFlags(new boolean[] { true, false, false, false, false, false, false, false });
		}
		return cardPrice;
	}
	
	/**
	 * Returns an initiliazed instance of okCommand component.
	 *
	 * @return the initialized component instance
	 */
	public Command getOkCommand() 
	{
		// Shared by every form. commandAction compares it by identity to run the validators.
		if (okCommand == null) {
			okCommand = new Command("OK", Command.OK, 0);
		}
		return okCommand;
	}
	
	/**
	 * Returns an initiliazed instance of waitScreen component.
	 *
	 * @return the initialized component instance
	 */
	public WaitScreen getWaitScreen() 
	{
		// The task is attached only when a new wait screen is built. A cached wait screen keeps
		// the task it was first given, even after sendSms has cleared the task field.
		if (waitScreen == null) {
			waitScreen = new WaitScreen(getDisplay());
			waitScreen.setTitle("Gui tin nhan");
			waitScreen.setCommandListener(this);
			waitScreen.setFullScreenMode(true);
			waitScreen.setImage(getImgLoading());
			waitScreen.setText("Vui long doi giay lat...");
			waitScreen.setTask(getTask());
		}
		return waitScreen;
	}
	
	/**
	 * Returns an initiliazed instance of task component.
	 *
	 * @return the initialized component instance
	 */
	public Task getTask() 
	{
		// Each new Task gets an ActionDispatcher that holds this midlet. After sendSms clears the
		// field, the next call here builds a fresh pair.
		if (task == null) {
			task = new Task();
			task.setWork(new ActionDispatcher(this));
		}
		return task;
	}
	
	/**
	 * Returns an initiliazed instance of imgLoading component.
	 *
	 * @return the initialized component instance
	 */
	public Image getImgLoading() 
	{
		if (imgLoading == null) {
			try {
				imgLoading = Image.createImage("/sandglass.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return imgLoading;
	}
	
	/**
	 * Returns an initiliazed instance of alertFailure component.
	 *
	 * @return the initialized component instance
	 */
	public Alert getAlertFailure() 
	{
		if (alertFailure == null) {
			// Alert.FOREVER keeps the warning up until the user dismisses it. The same alert is
			// used for blank input and for a failed send.
			alertFailure = new Alert("Thong bao", "Gui tin nhan that bai. Vui long thuD lai", null, javax.microedition.lcdui.AlertType.WARNING);
			alertFailure.setTimeout(Alert.FOREVER);
		}
		return alertFailure;
	}
	
	/**
	 * Returns an initiliazed instance of txtPwd component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtPwdForCard() 
	{
		if (cardPwd== null) {
			// Input is limited to 32 characters. PASSWORD masks the entry, and SENSITIVE together
			// with NON_PREDICTIVE ask the device not to store or predict the text.
			cardPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			cardPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return cardPwd;
	}
	
	/**
	 * Validate before sending
	 */
	public void validateCard(){
		// A null or whitespace-only password shows the failure alert. Because the alert is passed
		// as the next displayable, the form comes back with its contents when the alert is
		// dismissed. Otherwise the wait screen takes over.
		if (cardPwd.getString() == null || cardPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	/**
	 * Returns an initiliazed instance of mobileServiceList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListMobileService() 
	{
		if (mobileServiceList== null) {
			// The title comes from selectedName, which listMobileAction sets before this runs.
			// Provider 4 gets only the prepaid entry, provider 1 gets card, prepaid and postpaid,
			// and the others get card and prepaid.
			mobileServiceList= new List(selectedName, List.IMPLICIT);
			if(providerIndex != 4){
				mobileServiceList.append("Mua ma the", null);
			} 
			mobileServiceList.append("Nap tien tra truoc", null);
			if(providerIndex == 1){
				mobileServiceList.append("Nap tien tra sau", null);
			} 
			mobileServiceList.addCommand(getBackCommand());
			mobileServiceList.setCommandListener(this);
			
			// The flag array length follows the entry counts built above: 3 for provider 1, 1 for
			// provider 4, and 2 for the rest. A shorter array would make setSelectedFlags throw.
			if(providerIndex == 1){
				mobileServiceList.setSelectedFlags(new boolean[] { true, false, false });
			}
			else if ( providerIndex == 4){
				mobileServiceList.setSelectedFlags(new boolean[] { true });
			}
			else{
				mobileServiceList.setSelectedFlags(new boolean[] { true, false });
			}
		}
		return mobileServiceList;
	}
	
	/**
	 * Returns an initiliazed instance of chargeForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormChargePrepaid() 
	{
		if (chargeForm == null) {
			String title = "Nap tien tra truoc";
			// Code 130 is the only postpaid code, so the title is chosen from actionCode. The
			// caller must set actionCode before asking for the form.
			if(actionCode == 130){
				title = "Nap tien tra sau";
			}
			chargeForm = new Form(title, 
				new Item[] { getCboPriceForCharge(), getTxtReceivedNumber(), getTxtPwdForCharge() });
			chargeForm.addCommand(getBackCommand());
			chargeForm.addCommand(getOkCommand());
			chargeForm.setCommandListener(this);
		}
		return chargeForm;
	}
	
	/**
	 * Returns an initiliazed instance of chargePrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceForCharge() 
	{
		if (chargePrice == null) {
			chargePrice = new ChoiceGroup("Chon menh gia", Choice.POPUP);
			chargePrice.append("10000", null);
			chargePrice.append("20000", null);
			chargePrice.append("30000", null);
			chargePrice.append("50000", null);
			chargePrice.append("100000", null);
			chargePrice.append("200000", null);
			chargePrice.append("300000", null);
			chargePrice.append("500000", null);
			chargePrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			chargePrice.setSelectedFlags(new boolean[] { true, false, false, false, false, false, false, false });
		}
		return chargePrice;
	}
	
	/**
	 * Returns an initiliazed instance of txtReceivedNumber component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtReceivedNumber() 
	{
		if (chargeNumber== null) {
			// NUMERIC allows digits only, and 11 is the maximum length of the receiving number.
			// The number is sent as the account field of the top-up message.
			chargeNumber = new TextField("So dien thoai nhan", "", 11, TextField.NUMERIC | TextField.NON_PREDICTIVE);
			chargeNumber.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return chargeNumber;
	}
	
	/**
	 * Returns an initiliazed instance of txtPwd component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtPwdForCharge() 
	{
		if (chargePwd== null) {
			chargePwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			chargePwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return chargePwd;
	}
	
	/**
	 * Validate before sending
	 */
	public void validateCharge(){
		// Both the receiving number and the password must be non-blank. The price needs no check
		// because its choice group always has an entry selected.
		if (chargeNumber.getString() == null || chargeNumber.getString().trim().equals("")
				|| chargePwd.getString() == null || chargePwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		System.out.println("go to wait screen!!!");
		switchDisplayable(null, getWaitScreen());
	}
	
	/**
	 * Returns an initiliazed instance of gameOnlineList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListGameOnline() 
	{
		if (gameOnlineList== null) {
			// listGameOnlineAction matches these entries by text. Each entry leads to its own
			// sub-list, and the sub-list's action sets the final actionCode.
			gameOnlineList= new List("Game Online", List.IMPLICIT);
			gameOnlineList.append("VTC", null);
			gameOnlineList.append("Asiasoft", null);
			gameOnlineList.append("VDC Net2E", null);
			gameOnlineList.append("Vinagame", null);
			gameOnlineList.append("Incom", null);
			gameOnlineList.append("Oneworld", null);
			gameOnlineList.append("Softnyx", null);
			gameOnlineList.append("FPT Online", null);
			gameOnlineList.append("VGame", null);
			gameOnlineList.append("VTCZ-One", null);
			gameOnlineList.addCommand(getBackCommand());
			gameOnlineList.setCommandListener(this);
			gameOnlineList.setSelectedFlags(new boolean[] { true, false, false, false, false, false, false, false, false, false });
		}
		return gameOnlineList;
	}
	
	/**
	 * Performs an action assigned to ListGameOnline component activation.
	 */
	public void listGameOnlineAction() {
		
		// Each branch clears the target sub-list and the fields of its forms, and stores the entry
		// text in selectedName. Some sub-forms use selectedName as their title.
		String selectedString = getListGameOnline().getString(getListGameOnline().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("VTC")) {
				vtcCardPrice=null;
				vtcCardPwd = null;
				vtcCardForm = null;
				vtcList = null;
				selectedName = selectedString;
				switchDisplayable(null, getListVTC());
				return;
			}
			else if(selectedString.equals("Asiasoft")){
				asiasoftPrice = null;
				asiasoftPwd =null;
				asiasoftList =null;
				asiasoftTopupForm =null;
				selectedName = selectedString;
				switchDisplayable(null, getListAsiasoft());
				return;
			}
			else if(selectedString.equals("VDC Net2E")){
				// This branch clears the card fields and the sub-list. listVDCAction clears the
				// top-up form's own items later, when its entry is chosen.
				vtcCardPrice=null;
				vtcCardPwd = null;
				vtcCardForm = null;
				vdcList = null;
				selectedName = selectedString;
				switchDisplayable(null, getListVDC());
				return;
			}
			else if(selectedString.equals("Vinagame")){
				vinagamePrice = null;
				vinagamePwd = null;
				vinagameCardForm = null;
				vinagameList = null;
				selectedName = selectedString;
				switchDisplayable(null, getListVinagame());
				return;
			}
			else if(selectedString.equals("Incom")){
				incomPrice = null;
				incomAcc = null; 
				incomPwd = null;
				incomList = null;
				incomTopupForm = null;
				selectedName = selectedString;
				switchDisplayable(null, getListIncom());
				return;
			}
			else if(selectedString.equals("Oneworld")){
				oneworldPrice = null;
				oneworldAcc = null;
				oneworldPwd = null;
				oneworldTopupForm = null;
				oneworldList = null;
				selectedName = selectedString;
				switchDisplayable(null, getListOneworld());
				return;
			}
			else if(selectedString.equals("Softnyx")){
				selectedName = selectedString;
				softnyxPrice = null;
				softnyxPwd =null;
				softnyxCardForm = null;
				softnyxList = null;
				switchDisplayable(null, getListSoftnyx());
				return;
			}
			else if(selectedString.equals("FPT Online")){
				selectedName = selectedString;
				fptPrice = null;
				fptPwd = null;
				fptCardForm = null;
				fptList = null;
				switchDisplayable(null, getListFPT());
				return;
			}
			else if(selectedString.equals("VGame")){
				selectedName = selectedString;
				vgamePrice = null;
				vgamePwd = null;
				vgameCardForm = null;
				vgameList = null;
				switchDisplayable(null, getListVGame());
				return;
			}
			else if(selectedString.equals("VTCZ-One")){
				selectedName = selectedString;
				vtczOnePrice = null;
				vtczOnePwd = null;
				vtczOneTopupForm = null;
				vtczOneList = null;
				switchDisplayable(null, getListVTCZOne());
				return;
			}
		}
	}
	
	//-----------------VTC--------------//
	/**
	 * Returns an initiliazed instance of vtcCardForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormVTCCard() 
	{
		if (vtcCardForm == null) {
			// The title is the stored selectedName, so the game-online entry chosen earlier names
			// this form.
			vtcCardForm = new Form(selectedName, 
				new Item[] { getCboPriceVTCCard(), getTxtPwdVTCCard() });
			vtcCardForm.addCommand(getBackCommand());
			vtcCardForm.addCommand(getOkCommand());
			vtcCardForm.setCommandListener(this);
		}
		return vtcCardForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceVTCCard() 
	{
		if (vtcCardPrice == null) {
			vtcCardPrice = new ChoiceGroup("Menh gia the", Choice.POPUP);
			vtcCardPrice.append("10000", null);
			vtcCardPrice.append("20000", null);
			vtcCardPrice.append("30000", null);
			vtcCardPrice.append("50000", null);
			vtcCardPrice.append("100000", null);
			vtcCardPrice.append("200000", null);
			vtcCardPrice.append("300000", null);
			vtcCardPrice.append("500000", null);
			vtcCardPrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			vtcCardPrice.setSelectedFlags(new boolean[] { true, false, false, false, false, false, false, false });
		}
		return vtcCardPrice;
	}
	
	/**
	 * Returns an initiliazed instance of txtPwd component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtPwdVTCCard() 
	{
		if (vtcCardPwd== null) {
			vtcCardPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			vtcCardPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return vtcCardPwd;
	}
	
	/**
	 * Validate before sending
	 */
	public void validateVTCCard(){
		// An empty password brings the failure alert over the form; otherwise the request goes on
		// to the wait screen.
		if (vtcCardPwd.getString() == null || vtcCardPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	public void backToWhich(){
		// Picks the list to return to from the stored branch. For example, mainIndex 0 with
		// orderIndex 1 returns to the game-online list, and mainIndex 2 returns to the admin list
		// whatever orderIndex holds.
		switch (mainIndex) {
			case 0:
				switch (orderIndex) {
					case 0:
						switchDisplayable(null, getListMobile());
						return;
					case 1:
						switchDisplayable(null, getListGameOnline());
						return;
					case 2:
						switchDisplayable(null, getListInterMobile());
						return;
					case 3:
						switchDisplayable(null, getListElearning());
						return;
					case 4:
						switchDisplayable(null, getListOtherServices());
						return;
				}
				// An orderIndex outside 0 to 4 (for example -1, when the order menu was never
				// used) leaves the screen unchanged.
				return;
	
			case 1:
				switchDisplayable(null, getListTransfer());
				return;
				
			case 2:
				switchDisplayable(null, getListAdmin());
				return;
			case 3:
				switchDisplayable(null,getListHelp());
				return;
				
			// mainIndex is -1 until a main-menu entry is chosen, as on the startup path, so
			// nothing is switched here.
			default:
				break;
		}
	}
	
	
	//----------------VTC-----------------//
	/**
	 * Returns an initiliazed instance of vtcList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListVTC() 
	{
		if (vtcList== null) {
			vtcList= new List("VTC", List.IMPLICIT);
			vtcList.append("The Vcoin", null);
			vtcList.append("Nap Vcoin", null);
			vtcList.addCommand(getBackCommand());
			vtcList.setCommandListener(this);
			vtcList.setSelectedFlags(new boolean[] { true, false });
		}
		return vtcList;
	}
	
	/**
	 * Performs an action assigned to listVTC component activation.
	 */
	public void listVTCAction() {
		// Code 114 opens the card form and code 115 opens the top-up form. Each branch clears its
		// form and items first, so the fields start empty.
		String selectedString = getListVTC().getString(getListVTC().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("The Vcoin")) {
				vtcCardPrice = null;
				vtcCardPwd = null;
				vtcCardForm = null;
				actionCode = 114;
				switchDisplayable(null, getFormVTCCard());
				return;
			}
			else if (selectedString.equals("Nap Vcoin")){
				vtcTopupPrice = null;
				vtcTopupAcc = null;
				vtcTopupPwd = null;
				vtcTopupForm = null;
				actionCode = 115;
				switchDisplayable(null, getFormVTCTopup());
				return;
			}
		}
	}
	
	public void validateVTCTopup(){
		// The receiving account and the password must both be non-blank before the wait screen is
		// shown.
		if (vtcTopupAcc.getString() == null || vtcTopupAcc.getString().trim().equals("")
				|| vtcTopupPwd.getString() == null || vtcTopupPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		
		switchDisplayable(null, getWaitScreen());
	}
	public Form getFormVTCTopup() 
	{
		// The title is selectedName, set when the game-online entry was chosen. The three items
		// come from the cleared getters, so they are new.
		if (vtcTopupForm == null) {
			vtcTopupForm = new Form(selectedName, 
				new Item[] { getCboPriceVTCTopup(),getTxtAccVTCTopup(), getTxtPwdVTCTopup() });
			vtcTopupForm.addCommand(getBackCommand());
			vtcTopupForm.addCommand(getOkCommand());
			vtcTopupForm.setCommandListener(this);
		}
		return vtcTopupForm;
	}
	
	public ChoiceGroup getCboPriceVTCTopup() 
	{
		if (vtcTopupPrice == null) {
			vtcTopupPrice = new ChoiceGroup("Chon menh gia", Choice.POPUP);
			vtcTopupPrice.append("10000", null);
			vtcTopupPrice.append("20000", null);
			vtcTopupPrice.append("30000", null);
			vtcTopupPrice.append("50000", null);
			vtcTopupPrice.append("100000", null);
			vtcTopupPrice.append("200000", null);
			vtcTopupPrice.append("300000", null);
			vtcTopupPrice.append("500000", null);
			vtcTopupPrice.setSelectedFlags(new boolean[] { true, false, false, false, false, false, false, false });
		}
		return vtcTopupPrice;
	}
	
	public TextField getTxtAccVTCTopup() {
		if (vtcTopupAcc == null) {
			// The account text is limited to 32 characters. SENSITIVE asks the device not to store
			// or predict it.
			vtcTopupAcc= new TextField("Tai khoan nhan", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE);
			vtcTopupAcc.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return vtcTopupAcc;
	}
	
	public TextField getTxtPwdVTCTopup() 
	{
		if (vtcTopupPwd== null) {
			vtcTopupPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			vtcTopupPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return vtcTopupPwd;
	}
	
	//---------------------VDC Net2E-----------------//
	/**
	 * Returns an initiliazed instance of vdcList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListVDC() 
	{
		if (vdcList== null) {
			vdcList= new List("VDC Net2E", List.IMPLICIT);
			vdcList.append("Topup Oncash", null);
			vdcList.addCommand(getBackCommand());
			vdcList.setCommandListener(this);
			vdcList.setSelectedFlags(new boolean[] { true });
		}
		return vdcList;
	}
	
	/**
	 * Performs an action assigned to listVDC component activation.
	 */
	public void listVDCAction() 
	{
		String selectedString = getListVDC().getString(getListVDC().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("Topup Oncash")) {
				// The form title is set explicitly here, so it does not depend on what
				// selectedName held before. Code 36 selects the top-up case in sendTopupRequest.
				actionCode = 36;
				selectedName = "VDC Net2E";
				vdcPrice = null;
				vdcAcc = null;
				vdcPwd = null;
				vdcTopupForm = null;
				switchDisplayable(null, getFormVDCTopup());
				return;
			}
		}
	}
	
	public void validateVDCTopup(){
		// Both the account and the password must be non-blank. The selected price is always
		// present.
		if (vdcAcc.getString() == null || vdcAcc.getString().trim().equals("")
				|| vdcPwd.getString() == null || vdcPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	
	public Form getFormVDCTopup() 
	{
		if (vdcTopupForm == null) {
			vdcTopupForm = new Form(selectedName, 
				new Item[] { getCboPriceVDCTopup(),getTxtAccVDCTopup(), getTxtPwdVDCTopup() });
			vdcTopupForm.addCommand(getBackCommand());
			vdcTopupForm.addCommand(getOkCommand());
			vdcTopupForm.setCommandListener(this);
		}
		return vdcTopupForm;
	}
	
	public ChoiceGroup getCboPriceVDCTopup() 
	{
		if (vdcPrice == null) {
			vdcPrice = new ChoiceGroup("Chon menh gia", Choice.POPUP);
			vdcPrice.append("10000", null);
			vdcPrice.append("20000", null);
			vdcPrice.append("30000", null);
			vdcPrice.append("50000", null);
			vdcPrice.append("100000", null);
			vdcPrice.append("200000", null);
			vdcPrice.append("300000", null);
			vdcPrice.append("500000", null);
			vdcPrice.setSelectedFlags(new boolean[] { true, false, false, false, false, false, false, false });
		}
		return vdcPrice;
	}
	
	public TextField getTxtAccVDCTopup() {
		if (vdcAcc == null) {
			vdcAcc= new TextField("Tai khoan nhan", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE);
			vdcAcc.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return vdcAcc;
	}
	
	public TextField getTxtPwdVDCTopup() 
	{
		if (vdcPwd== null) {
			vdcPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			vdcPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return vdcPwd;
	}
	
	
/**--------------------------Asiasoft-------------------- */
	/**
	 * Returns an initiliazed instance of asiasoftList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListAsiasoft() 
	{
		if (asiasoftList== null) {
			// Each entry maps to its own actionCode from 48 to 53. All of them share one top-up
			// form and the same three fields.
			asiasoftList= new List("Asiasoft", List.IMPLICIT);
			asiasoftList.append("Doc ba giang ho", null);
			asiasoftList.append("Huang Yi", null);
			asiasoftList.append("Ragnarok", null);
			asiasoftList.append("Tam Quoc Chi", null);
			asiasoftList.append("Cabal Online", null);
			asiasoftList.append("Play park", null);
			asiasoftList.addCommand(getBackCommand());
			asiasoftList.setCommandListener(this);
			asiasoftList.setSelectedFlags(new boolean[] { true, false, false, false, false, false });
		}
		return asiasoftList;
	}
	
	/**
	 * Performs an action assigned to listAsiasoft component activation.
	 */
	public void listAsiasoftAction() 
	{
		// The fields and the form are cleared before any branch, so whichever entry is picked gets
		// a new empty form.
		asiasoftAcc = null;
		asiasoftPrice =null;
		asiasoftPwd =null;
		asiasoftTopupForm =null;
		String selectedString = getListAsiasoft().getString(getListAsiasoft().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("Doc ba giang ho")) {
				actionCode = 48;
				// selectedName gets a short code for the entry. The form's title is a fixed string
				// and the top-up message does not include selectedName, so nothing in this class
				// reads it for these codes.
				selectedName = "DB";
				switchDisplayable(null, getFormAsiasoftTopup());
				return;
			}
			else if (selectedString.equals("Huang Yi")) {
				actionCode = 49;
				selectedName = "HY";
				switchDisplayable(null, getFormAsiasoftTopup());
				return;
			}
			else if (selectedString.equals("Ragnarok")) {
				actionCode = 50;
				selectedName = "RR";
				switchDisplayable(null, getFormAsiasoftTopup());
				return;
			}
			else if (selectedString.equals("Tam Quoc Chi")) {
				actionCode = 51;
				selectedName = "TQC";
				switchDisplayable(null, getFormAsiasoftTopup());
				return;
			}
			else if (selectedString.equals("Cabal Online")) {
				actionCode = 52;
				selectedName = "CO";
				switchDisplayable(null, getFormAsiasoftTopup());
				return;
			}
			else if (selectedString.equals("Play park")) {
				actionCode = 53;
				selectedName = "PP";
				switchDisplayable(null, getFormAsiasoftTopup());
				return;
			}
			
		}
	}
	
	/**
	 * Returns an initiliazed instance of asiasoftTopupForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormAsiasoftTopup() 
	{
		if (asiasoftTopupForm == null) {
			// One form serves all six codes. sendTopupRequest reads its fields for each of 48 to
			// 53.
			asiasoftTopupForm = new Form("Asiasoft", 
				new Item[] { getCboPriceAsiasoftTopup(), getTxtAccAsiasoftTopup(), getTxtPwdAsiasoftTopup() });
			asiasoftTopupForm.addCommand(getBackCommand());
			asiasoftTopupForm.addCommand(getOkCommand());
			asiasoftTopupForm.setCommandListener(this);
		}
		return asiasoftTopupForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceAsiasoftTopup() 
	{
		if (asiasoftPrice == null) {
			asiasoftPrice = new ChoiceGroup("Menh gia the", Choice.POPUP);
			// Three prices are offered, with the first selected by default. The flag array below
			// has the same length.
			asiasoftPrice.append("20000", null);
			asiasoftPrice.append("50000", null);
			asiasoftPrice.append("100000", null);
			asiasoftPrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			asiasoftPrice.setSelectedFlags(new boolean[] { true, false, false });
		}
		return asiasoftPrice;
	}
	
	/**
	 * Returns an initiliazed instance of txtAcc component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtAccAsiasoftTopup() 
	{
		if (asiasoftAcc== null) {
			asiasoftAcc = new TextField("Tai khoan nhan", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE);
			asiasoftAcc.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return asiasoftAcc;
	}
	
	/**
	 * Returns an initiliazed instance of txtPwd component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtPwdAsiasoftTopup() 
	{
		if (asiasoftPwd== null) {
			asiasoftPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			asiasoftPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return asiasoftPwd;
	}
	
	public void validateAsiasoftTopup(){
		// A blank password shows the failure alert. Any other input moves on to the wait screen.
		if (asiasoftPwd.getString() == null || asiasoftPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
/**---------------Vinagame--------------*/
	public void validateVinagameCard(){
		// A blank password keeps the user on the form behind the failure alert; otherwise the wait
		// screen starts.
		if (vinagamePwd.getString() == null || vinagamePwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	/**
	 * Returns an initiliazed instance of vinagameList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListVinagame() 
	{
		if (vinagameList== null) {
			vinagameList= new List("Vinagame", List.IMPLICIT);
			vinagameList.append("Thẻ Zing", null);
			vinagameList.addCommand(getBackCommand());
			vinagameList.setCommandListener(this);
			vinagameList.setSelectedFlags(new boolean[] { true });
		}
		return vinagameList;
	}
	
	/**
	 * Performs an action assigned to listVinagame component activation.
	 */
	public void listVinagameAction() 
	{
		String selectedString = getListVinagame().getString(getListVinagame().getSelectedIndex());
		if (selectedString != null) {
			// The text must match the appended entry exactly, including its non-ASCII characters.
			// Code 67 then selects the card case in sendCardRequest.
			if (selectedString.equals("Thẻ Zing")) {
				vinagamePrice = null;
				vinagamePwd = null;
				vinagameCardForm = null;
				actionCode = 67;
				switchDisplayable(null, getFormVinagameCard());
				return;
			}
		}
	}
	
	/**
	 * Returns an initiliazed instance of vinagameCardForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormVinagameCard() 
	{
		if (vinagameCardForm == null) {
			vinagameCardForm = new Form("Vinagame", 
					new Item[] {getCboPriceVinagameCard(), getTxtPwdVinagameCard() });
			vinagameCardForm.addCommand(getBackCommand());
			vinagameCardForm.addCommand(getOkCommand());
			vinagameCardForm.setCommandListener(this);
		}
		return vinagameCardForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceVinagameCard() 
	{
		if (vinagamePrice == null) {
			vinagamePrice = new ChoiceGroup("Menh gia the", Choice.POPUP);
			vinagamePrice.append("20000", null);
			vinagamePrice.append("60000", null);
			vinagamePrice.append("120000", null);
			vinagamePrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			vinagamePrice.setSelectedFlags(new boolean[] { true, false, false });
		}
		return vinagamePrice;
	}
	
	/**
	 * Returns an initiliazed instance of txtPwd component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtPwdVinagameCard() 
	{
		if (vinagamePwd== null) {
			vinagamePwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			vinagamePwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return vinagamePwd;
	}
	
/**--------------- Incom-------------------- */	
	
	/**
	 * Validate before sending
	 */
	public void validateIncomTopup(){
		// Both the receiving account and the password must be non-blank before the wait screen
		// appears.
		if (incomAcc.getString() == null || incomAcc.getString().trim().equals("")
				|| incomPwd.getString() == null || incomPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	
	public List getListIncom() 
	{
		if (incomList== null) {
			incomList= new List("Incom", List.IMPLICIT);
			incomList.append("Ong bau tai ba", null);
			incomList.addCommand(getBackCommand());
			incomList.setCommandListener(this);
			incomList.setSelectedFlags(new boolean[] { true });
		}
		return incomList;
	}
	
	/**
	 * Performs an action assigned to listIncom component activation.
	 */
	public void listIncomAction() 
	{
		String selectedString = getListIncom().getString(getListIncom().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("Ong bau tai ba")) {
				incomPrice = null;
				incomAcc = null; 
				incomPwd = null;
				incomTopupForm = null;
				actionCode = 37;
				switchDisplayable(null, getFormIncomTopup());
				return;
			}
		}
	}
	
	public Form getFormIncomTopup() 
	{
		if (incomTopupForm == null) {
			incomTopupForm = new Form("Incom", 
				new Item[] { getCboPriceIncomTopup(),getTxtAccIncomTopup(), getTxtPwdIncomTopup() });
			incomTopupForm.addCommand(getBackCommand());
			incomTopupForm.addCommand(getOkCommand());
			incomTopupForm.setCommandListener(this);
		}
		return incomTopupForm;
	}
	
	public ChoiceGroup getCboPriceIncomTopup() 
	{
		if (incomPrice == null) {
			incomPrice = new ChoiceGroup("Menh gia", Choice.POPUP);
			incomPrice.append("10000", null);
			incomPrice.append("20000", null);
			incomPrice.append("50000", null);
			incomPrice.append("100000", null);
			incomPrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			incomPrice.setSelectedFlags(new boolean[] { true, false, false, false});
		}
		return incomPrice;
	}
	
	public TextField getTxtAccIncomTopup() 
	{
		if (incomAcc == null) {
			incomAcc= new TextField("Tai khoan nhan", "", 32, TextField.ANY | TextField.NON_PREDICTIVE);
			incomAcc.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return incomAcc;
	}
	
	public TextField getTxtPwdIncomTopup() 
	{
		if (incomPwd== null) {
			incomPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			incomPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return incomPwd;
	}
/*----------------Oneworld--------------*/	
	/**
	 * Validate before sending
	 */
	public void validateOneworldTopup(){
		// The account and the password are both required. The price choice group always supplies a
		// value.
		if (oneworldAcc.getString() == null || oneworldAcc.getString().trim().equals("")
				|| oneworldPwd.getString() == null || oneworldPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	/**
	 * Returns an initiliazed instance of oneworldList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListOneworld() 
	{
		if (oneworldList== null) {
			oneworldList= new List("Oneworld", List.IMPLICIT);
			oneworldList.append("Phong van Tam Quoc", null);
			oneworldList.addCommand(getBackCommand());
			oneworldList.setCommandListener(this);
			oneworldList.setSelectedFlags(new boolean[] { false });
		}
		return oneworldList;
	}
	
	/**
	 * Performs an action assigned to listOneworld component activation.
	 */
	public void listOneworldAction() 
	{
		String selectedString = getListOneworld().getString(getListOneworld().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("Phong van Tam Quoc")) {
				// The server list is cleared, so it is rebuilt with its first entry selected each
				// time it is opened.
				oneworldPhongvanList = null;
				switchDisplayable(null, getListOneworldPhongvan());
				return;
			}
		}
	}
	
	/**
	 * Returns an initiliazed instance of oneworldPhongvanList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListOneworldPhongvan() 
	{
		if (oneworldPhongvanList== null) {
			oneworldPhongvanList= new List("Phong van Tam Quoc", List.IMPLICIT);
			oneworldPhongvanList.append("Server Xich Bich", null);
			oneworldPhongvanList.append("Server Quan Do", null);
			oneworldPhongvanList.append("Server Di Lang", null);
			oneworldPhongvanList.addCommand(getBackCommand());
			oneworldPhongvanList.setCommandListener(this);
			oneworldPhongvanList.setSelectedFlags(new boolean[] { true, false, false });
		}
		return oneworldPhongvanList;
	}
	
	/**
	 * Performs an action assigned to listOneworldPhongvan component activation.
	 */
	public void listOneworldPhongvanAction() 
	{
		String selectedString = getListOneworldPhongvan().getString(getListOneworldPhongvan().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("Server Xich Bich")) {
				oneworldPrice = null;
				oneworldAcc = null;
				oneworldPwd = null;
				oneworldTopupForm = null;
				// Codes 43 and 45 share one form and the same fields. sendTopupRequest treats both
				// cases alike and sends the code itself to tell them apart.
				actionCode = 43;
				switchDisplayable(null, getFormOneworldTopup());
				return;
			}
			else if (selectedString.equals("Server Quan Do")) {
				oneworldPrice = null;
				oneworldAcc = null;
				oneworldPwd = null;
				oneworldTopupForm = null;
				actionCode = 45;
				switchDisplayable(null, getFormOneworldTopup());
				return;
			}
		}
	}
	
	/**
	 * Returns an initiliazed instance of oneworldTopupForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormOneworldTopup() 
	{
		if (oneworldTopupForm == null) {
			oneworldTopupForm = new Form("Oneworld", 
				new Item[] { getCboPriceOneworldTopup(), getTxtAccOneworldTopup(), getTxtPwdOneworldTopup() });
			oneworldTopupForm.addCommand(getBackCommand());
			oneworldTopupForm.addCommand(getOkCommand());
			oneworldTopupForm.setCommandListener(this);
		}
		return oneworldTopupForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceOneworldTopup() 
	{
		if (oneworldPrice == null) {
			oneworldPrice = new ChoiceGroup("Menh gia", Choice.POPUP);
			oneworldPrice.append("20000", null);
			oneworldPrice.append("50000", null);
			oneworldPrice.append("100000", null);
			oneworldPrice.append("200000", null);
			oneworldPrice.append("300000", null);
			oneworldPrice.append("500000", null);
			oneworldPrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			// TEXT_WRAP_DEFAULT leaves the wrapping of long entries to the device.
			oneworldPrice.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
			oneworldPrice.setSelectedFlags(new boolean[] { true, false, false, false, false, false });
		}
		return oneworldPrice;
	}
	
	public TextField getTxtAccOneworldTopup() 
	{
		if (oneworldAcc== null) {
			oneworldAcc = new TextField("Tai khoan nhan", "", 32, TextField.ANY | TextField.NON_PREDICTIVE);
			oneworldAcc.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return oneworldAcc;
	}
	
	public TextField getTxtPwdOneworldTopup() 
	{
		if (oneworldPwd== null) {
			oneworldPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			oneworldPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return oneworldPwd;
	}
	
/**-------------FPT Online---------------*/
	/**
	 * Returns an initiliazed instance of fptList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListFPT() 
	{
		if (fptList== null) {
			fptList= new List("FPT Online", List.IMPLICIT);
			fptList.append("The Gate", null);
			fptList.addCommand(getBackCommand());
			fptList.setCommandListener(this);
			fptList.setSelectedFlags(new boolean[] { true });
		}
		return fptList;
	}
	
	/**
	 * Performs an action assigned to listFPT component activation.
	 */
	public void listFPTAction() 
	{
		String selectedString = getListFPT().getString(getListFPT().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("The Gate")) {
				fptPrice = null;
				fptPwd = null;
				fptCardForm = null;
				// Code 68 selects the card case in sendCardRequest, which reads fptPwd and
				// fptPrice.
				actionCode = 68;
				switchDisplayable(null, getFormFPTCard());
				return;
			}
		}
	}
	
	/**
	 * Validate before sending
	 */
	public void validateFPTCard(){
		// A blank password shows the alert. Anything else starts sending through the wait screen.
		if (fptPwd.getString() == null || fptPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	/**
	 * Returns an initiliazed instance of fptCardForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormFPTCard() 
	{
		if (fptCardForm == null) {
			fptCardForm = new Form("FPT Online", 
				new Item[] { getCboPriceFPTCard(), getTxtPwdFPTCard() });
			fptCardForm.addCommand(getBackCommand());
			fptCardForm.addCommand(getOkCommand());
			fptCardForm.setCommandListener(this);
		}
		return fptCardForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceFPTCard() 
	{
		if (fptPrice == null) {
			fptPrice = new ChoiceGroup("Menh gia the", Choice.POPUP);
			fptPrice.append("20000", null);
			fptPrice.append("50000", null);
			fptPrice.append("90000", null);
			fptPrice.append("180000", null);
			fptPrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			fptPrice.setSelectedFlags(new boolean[] { true, false, false, false });
		}
		return fptPrice;
	}
	
	/**
	 * Returns an initiliazed instance of txtPwd component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtPwdFPTCard() 
	{
		if (fptPwd== null) {
			fptPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			fptPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return fptPwd;
	}
	
	
/*----------------Softnyx--------------*/
	/**
	 * Returns an initiliazed instance of softnyxList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListSoftnyx() 
	{
		if (softnyxList== null) {
			softnyxList= new List("Softnyx", List.IMPLICIT);
			softnyxList.append("The Cash", null);
			softnyxList.addCommand(getBackCommand());
			softnyxList.setCommandListener(this);
			softnyxList.setSelectedFlags(new boolean[] { true });
		}
		return softnyxList;
	}
	
	/**
	 * Performs an action assigned to listSoftnyx component activation.
	 */
	public void listSoftnyxAction() 
	{
		String selectedString = getListSoftnyx().getString(getListSoftnyx().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("The Cash")) {
				softnyxPrice = null;
				softnyxPwd = null;
				softnyxCardForm = null;
				// Code 99 is the card code sendCardRequest uses for softnyxPwd and softnyxPrice.
				actionCode = 99;
				switchDisplayable(null, getFormSoftnyxCard());
				return;
			}
		}
	}
	
	/**
	 * Validate before sending
	 */
	public void validateSoftnyxCard(){
		if (softnyxPwd.getString() == null || softnyxPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	/**
	 * Returns an initiliazed instance of softnyxCardForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormSoftnyxCard() 
	{
		if (softnyxCardForm == null) {
			softnyxCardForm = new Form("Softnyx", 
				new Item[] { getCboPriceSoftnyxCard(), getTxtPwdSoftnyxCard() });
			softnyxCardForm.addCommand(getBackCommand());
			softnyxCardForm.addCommand(getOkCommand());
			softnyxCardForm.setCommandListener(this);
		}
		return softnyxCardForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceSoftnyxCard() 
	{
		if (softnyxPrice == null) {
			softnyxPrice = new ChoiceGroup("Menh gia the", Choice.POPUP);
			// These prices are sent unchanged as text, so the value in the message is exactly the
			// entry shown.
			softnyxPrice.append("57000", null);
			softnyxPrice.append("95000", null);
			softnyxPrice.append("188290", null);
			softnyxPrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			softnyxPrice.setSelectedFlags(new boolean[] { true, false, false });
		}
		return softnyxPrice;
	}
	
	/**
	 * Returns an initiliazed instance of txtPwd component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtPwdSoftnyxCard() 
	{
		if (softnyxPwd== null) {
			softnyxPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			softnyxPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return softnyxPwd;
	}
	
	
/*----------------VGame--------------*/
	/**
	 * Returns an initiliazed instance of vgameList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListVGame() 
	{
		if (vgameList== null) {
			vgameList= new List("VGame", List.IMPLICIT);
			vgameList.append("The VGame", null);
			vgameList.addCommand(getBackCommand());
			vgameList.setCommandListener(this);
			vgameList.setSelectedFlags(new boolean[] { true });
		}
		return vgameList;
	}
	
	/**
	 * Performs an action assigned to listVGame component activation.
	 */
	public void listVGameAction() 
	{
		String selectedString = getListVGame().getString(getListVGame().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("The VGame")) {
				vgamePrice = null;
				vgamePwd = null;
				vgameCardForm = null;
				// Code 69 selects the card case that reads vgamePwd and vgamePrice.
				actionCode = 69;
				switchDisplayable(null, getFormVGameCard());
				return;
			}
		}
	}
	
	/**
	 * Validate before sending
	 */
	public void validateVGameCard(){
		if (vgamePwd.getString() == null || vgamePwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	/**
	 * Returns an initiliazed instance of vgameCardForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormVGameCard() 
	{
		if (vgameCardForm == null) {
			vgameCardForm = new Form("VGame", 
				new Item[] { getCboPriceVGameCard(), getTxtPwdVGameCard() });
			vgameCardForm.addCommand(getBackCommand());
			vgameCardForm.addCommand(getOkCommand());
			vgameCardForm.setCommandListener(this);
		}
		return vgameCardForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceVGameCard() 
	{
		if (vgamePrice == null) {
			vgamePrice = new ChoiceGroup("Menh gia the", Choice.POPUP);
			vgamePrice.append("20000", null);
			vgamePrice.append("60000", null);
			vgamePrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			vgamePrice.setSelectedFlags(new boolean[] { true, false });
		}
		return vgamePrice;
	}
	
	/**
	 * Returns an initiliazed instance of txtPwd component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtPwdVGameCard() 
	{
		if (vgamePwd== null) {
			vgamePwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			vgamePwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return vgamePwd;
	}
	
/*-----------------VTCZOne---------------*/
	/**
	 * Returns an initiliazed instance of vtczOneList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListVTCZOne() 
	{
		if (vtczOneList== null) {
			vtczOneList= new List("VTCZ-One", List.IMPLICIT);
			vtczOneList.append("VGold", null);
			vtczOneList.addCommand(getBackCommand());
			vtczOneList.setCommandListener(this);
			vtczOneList.setSelectedFlags(new boolean[] { true });
		}
		return vtczOneList;
	}
	
	/**
	 * Performs an action assigned to listVTCZOne component activation.
	 */
	public void listVTCZOneAction() 
	{
		String selectedString = getListVTCZOne().getString(getListVTCZOne().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("VGold")) {
				vtczOnePrice = null;
				vtczOneAcc = null;
				vtczOnePwd = null;
				vtczOneTopupForm = null;
				// Code 34 selects the first top-up case in sendTopupRequest. All four items are
				// cleared first, so the form opens empty.
				actionCode = 34;
				switchDisplayable(null, getFormVTCZOneTopup());
				return;
			}
		}
	}
	
	/**
	 * Validate before sending
	 */
	public void validateVTCZOneTopup(){
		// A blank password shows the failure alert; otherwise the wait screen starts.
		if (vtczOnePwd.getString() == null || vtczOnePwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	
	public Form getFormVTCZOneTopup() 
	{
		if (vtczOneTopupForm == null) {
			vtczOneTopupForm = new Form("VTCZ-One", 
				new Item[] { getCboPriceVTCZOneTopup(),getTxtAccVTCZOneTopup(), getTxtPwdVTCZOneTopup() });
			vtczOneTopupForm.addCommand(getBackCommand());
			vtczOneTopupForm.addCommand(getOkCommand());
			vtczOneTopupForm.setCommandListener(this);
		}
		return vtczOneTopupForm;
	}
	
	public ChoiceGroup getCboPriceVTCZOneTopup() 
	{
		if (vtczOnePrice == null) {
			vtczOnePrice = new ChoiceGroup("Menh gia the", Choice.POPUP);
			vtczOnePrice.append("20000", null);
			vtczOnePrice.append("50000", null);
			vtczOnePrice.append("100000", null);
			vtczOnePrice.append("200000", null);
			vtczOnePrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			vtczOnePrice.setSelectedFlags(new boolean[] { true, false, false, false });
		}
		return vtczOnePrice;
	}
	
	public TextField getTxtAccVTCZOneTopup() {
		if (vtczOneAcc == null) {
			vtczOneAcc= new TextField("Tai khoan nhan", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE);
			vtczOneAcc.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return vtczOneAcc;
	}
	
	public TextField getTxtPwdVTCZOneTopup() 
	{
		if (vtczOnePwd== null) {
			vtczOnePwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			vtczOnePwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return vtczOnePwd;
	}

/*-----------------Global Education---------------*/
	
	public void validateGETopup(){
		// The account and the password must both be present. The trimmed values go into the
		// message.
		if (geAcc.getString() == null || geAcc.getString().trim().equals("")
				|| gePwd.getString() == null || gePwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	/**
	 * Returns an initiliazed instance of elearningList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListElearning() 
	{
		if (elearningList== null) {
			elearningList= new List("Hoc truc tuyen", List.IMPLICIT);
			elearningList.append("Global Education", null);
			elearningList.append("Hocmai.vn", null);
			elearningList.append("Truongtructuyen.vn", null);
			elearningList.addCommand(getBackCommand());
			elearningList.setCommandListener(this);
			elearningList.setSelectedFlags(new boolean[] { true, false, false });
		}
		return elearningList;
	}
	
	/**
	 * Performs an action assigned to listElearning component activation.
	 */
	public void listElearningAction() 
	{
		String selectedString = getListElearning().getString(getListElearning().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("Global Education")) {
				gePrice = null;
				geAcc = null;
				gePwd = null;
				geTopupForm = null;
				// Code 39 opens the form with its own fixed title. The other two entries share one
				// form whose title comes from selectedName.
				actionCode = 39;
				switchDisplayable(null, getFormGETopup());
				return;
			}
			else if (selectedString.equals("Hocmai.vn")) {
				hmPrice = null;
				hmAcc = null;
				hmPwd = null;
				hmTopupForm = null;
				actionCode = 40;
				// selectedName becomes the shared form's title. It must be set before
				// getFormHMTopup builds the form.
				selectedName = "Học mãi";
				switchDisplayable(null, getFormHMTopup());
				return;
			}
			else if (selectedString.equals("Truongtructuyen.vn")) {
				hmPrice = null;
				hmAcc = null;
				hmPwd = null;
				hmTopupForm = null;
				// Code 41 reuses the same form and fields as code 40. sendTopupRequest reads
				// hmPwd, hmPrice and hmAcc for both.
				actionCode = 41;
				selectedName = "Truong truc tuyen";
				switchDisplayable(null, getFormHMTopup());
				return;
			}
		}
	}
	
	/**
	 * Returns an initiliazed instance of otherServicesList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListOtherServices() 
	{
		if (otherServicesList== null) {
			otherServicesList= new List("Dich vu khac", List.IMPLICIT);
			otherServicesList.append("BitDefender", null);
			otherServicesList.append("BKAV", null);
			otherServicesList.append("GALAXYZ", null);
			otherServicesList.addCommand(getBackCommand());
			otherServicesList.setCommandListener(this);
			otherServicesList.setSelectedFlags(new boolean[] { true, false, false });
		}
		return otherServicesList;
	}
	
	public void listOtherServicesAction() {
		String selectedString = getListOtherServices().getString(getListOtherServices().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("BitDefender")) {
				// Codes 129 and 128 lead to card forms, handled by sendCardRequest. Code 137 leads
				// to a top-up form with an account field, handled by sendTopupRequest.
				actionCode = 129;
				selectedName = "BitDefender";
				bitDefenderPrice = null;
				bitDefenderPwd = null;
				bitDefenderCardForm = null;
				switchDisplayable(null, getFormBitDefenderCard());
				return;
			}
			else if (selectedString.equals("BKAV")) {
				actionCode = 128;
				selectedName = "BKAV";
				bkavPrice = null;
				bkavPwd = null;
				bkavCardForm = null;
				switchDisplayable(null, getFormBKAVCard());
				return;
			}
			else if (selectedString.equals("GALAXYZ")) {
				actionCode = 137;
				selectedName = "GALAXYZ";
				galaxyzPrice = null;
				galaxyzAcc = null;
				galaxyzPwd = null;
				galaxyzTopupForm = null;
				switchDisplayable(null, getFormGalaxyzTopup());
				return;
			}
		}
	}
	
/*-----------------BitDefender---------------*/
	/**
	 * Validate before sending
	 */
	public void validateBitDefenderCard(){
		// A blank password shows the alert over the form; otherwise the wait screen takes over.
		if (bitDefenderPwd.getString() == null || bitDefenderPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	/**
	 * Returns an initiliazed instance of bitDefenderCardForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormBitDefenderCard() 
	{
		if (bitDefenderCardForm == null) {
			bitDefenderCardForm = new Form("BitDefender", 
				new Item[] { getCboPriceBitDefenderCard(), getTxtPwdBitDefenderCard() });
			bitDefenderCardForm.addCommand(getBackCommand());
			bitDefenderCardForm.addCommand(getOkCommand());
			bitDefenderCardForm.setCommandListener(this);
		}
		return bitDefenderCardForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceBitDefenderCard() 
	{
		if (bitDefenderPrice == null) {
			bitDefenderPrice = new ChoiceGroup("Menh gia the", Choice.POPUP);
			// This choice group has a single price, so the one-element flag array selects it.
			bitDefenderPrice.append("230000", null);
			bitDefenderPrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			bitDefenderPrice.setSelectedFlags(new boolean[] { true });
		}
		return bitDefenderPrice;
	}
	
	/**
	 * Returns an initiliazed instance of txtPwd component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtPwdBitDefenderCard() 
	{
		if (bitDefenderPwd== null) {
			bitDefenderPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			bitDefenderPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return bitDefenderPwd;
	}
	
/*-----------------BKAV---------------*/	
	/**
	 * Validate before sending
	 */
	public void validateBKAVCard(){
		// A blank password keeps the user on the form; otherwise the wait screen starts.
		if (bkavPwd.getString() == null || bkavPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	/**
	 * Returns an initiliazed instance of bkavCardForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormBKAVCard() 
	{
		if (bkavCardForm == null) {
			bkavCardForm = new Form("BKAV", 
				new Item[] { getCboPriceBKAVCard(), getTxtPwdBKAVCard() });
			bkavCardForm.addCommand(getBackCommand());
			bkavCardForm.addCommand(getOkCommand());
			bkavCardForm.setCommandListener(this);
		}
		return bkavCardForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceBKAVCard() 
	{
		if (bkavPrice == null) {
			bkavPrice = new ChoiceGroup("Menh gia the", Choice.POPUP);
			bkavPrice.append("299000", null);
			bkavPrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			bkavPrice.setSelectedFlags(new boolean[] { true });
		}
		return bkavPrice;
	}
	
	/**
	 * Returns an initiliazed instance of txtPwd component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtPwdBKAVCard() 
	{
		if (bkavPwd== null) {
			bkavPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			bkavPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return bkavPwd;
	}
	
/*-----------------GALAXYZ---------------*/	
	public void validateGalaxyzTopup(){
		// Both the password and the receiving account must be non-blank before the request can go
		// on.
		if (galaxyzPwd.getString() == null || galaxyzPwd.getString().trim().equals("") || galaxyzAcc.getString() == null
				|| galaxyzAcc.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	/**
	 * Returns an initiliazed instance of galaxyzTopupForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormGalaxyzTopup() 
	{
		if (galaxyzTopupForm == null) {
			galaxyzTopupForm = new Form("Galaxyz", 
				new Item[] { getCboPriceGalaxyzTopup(), getTxtAccGalaxyzTopup(), getTxtPwdGalaxyzTopup() });
			galaxyzTopupForm.addCommand(getBackCommand());
			galaxyzTopupForm.addCommand(getOkCommand());
			galaxyzTopupForm.setCommandListener(this);
		}
		return galaxyzTopupForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceGalaxyzTopup() 
	{
		if (galaxyzPrice == null) {
			galaxyzPrice = new ChoiceGroup("Menh gia the", Choice.POPUP);
			galaxyzPrice.append("20000", null);
			galaxyzPrice.append("50000", null);
			galaxyzPrice.append("100000", null);
			galaxyzPrice.append("200000", null);
			galaxyzPrice.append("300000", null);
			galaxyzPrice.append("500000", null);
			galaxyzPrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			galaxyzPrice.setSelectedFlags(new boolean[] { true, false, false, false, false, false });
		}
		return galaxyzPrice;
	}
	
	public TextField getTxtAccGalaxyzTopup() {
		if (galaxyzAcc == null) {
			galaxyzAcc= new TextField("Tai khoan nhan", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE);
			galaxyzAcc.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return galaxyzAcc;
	}
	
	public TextField getTxtPwdGalaxyzTopup() 
	{
		if (galaxyzPwd== null) {
			galaxyzPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			galaxyzPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return galaxyzPwd;
	}
	
	/**
	 * Returns an initiliazed instance of geTopupForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormGETopup() 
	{
		if (geTopupForm == null) {
			geTopupForm = new Form("Global Education", 
				new Item[] { getCboPriceGETopup(), getTxtAccGETopup(), getTxtPwdGETopup() });
			geTopupForm.addCommand(getBackCommand());
			geTopupForm.addCommand(getOkCommand());
			geTopupForm.setCommandListener(this);
		}
		return geTopupForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceGETopup() 
	{
		if (gePrice == null) {
			gePrice = new ChoiceGroup("Menh gia", Choice.POPUP);
			gePrice.append("50000", null);
			gePrice.append("100000", null);
			gePrice.append("300000", null);
			gePrice.append("450000", null);
			gePrice.append("750000", null);
			gePrice.append("950000", null);
			gePrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			gePrice.setSelectedFlags(new boolean[] { true, false, false, false, false, false });
		}
		return gePrice;
	}
	
	public TextField getTxtAccGETopup() {
		if (geAcc == null) {
			geAcc= new TextField("Tai khoan nhan", "", 32, TextField.ANY | TextField.NON_PREDICTIVE);
			geAcc.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return geAcc;
	}
	
	public TextField getTxtPwdGETopup() 
	{
		if (gePwd== null) {
			gePwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			gePwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return gePwd;
	}
	
	/**
	 * Validate before sending
	 */
	public void validateHMTopup(){
		if (hmAcc.getString() == null || hmAcc.getString().trim().equals("")
				|| hmPwd.getString() == null || hmPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	
	/**
	 * Returns an initiliazed instance of hmTopupForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormHMTopup() 
	{
		if (hmTopupForm == null) {
			// The title is selectedName, which is set in listElearningAction just before this form
			// is built.
			hmTopupForm = new Form(selectedName, 
				new Item[] { getCboPriceHMTopup(), getTxtAccHMTopup(), getTxtPwdHMTopup() });
			hmTopupForm.addCommand(getBackCommand());
			hmTopupForm.addCommand(getOkCommand());
			hmTopupForm.setCommandListener(this);
		}
		return hmTopupForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceHMTopup() 
	{
		if (hmPrice == null) {
			hmPrice = new ChoiceGroup("Menh gia", Choice.POPUP);
			hmPrice.append("30000", null);
			hmPrice.append("50000", null);
			hmPrice.append("100000", null);
			hmPrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			hmPrice.setSelectedFlags(new boolean[] { true, false, false });
		}
		return hmPrice;
	}
	
	public TextField getTxtAccHMTopup() {
		if (hmAcc == null) {
			hmAcc= new TextField("Tai khoan nhan", "", 32, TextField.ANY | TextField.NON_PREDICTIVE);
			hmAcc.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return hmAcc;
	}
	
	public TextField getTxtPwdHMTopup() 
	{
		if (hmPwd== null) {
			hmPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			hmPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return hmPwd;
	}
	
	
	/**
	 * Returns an initiliazed instance of interMobileList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListInterMobile() 
	{
		if (interMobileList== null) {
			interMobileList= new List("Goi dien thoai quoc te", List.IMPLICIT);
			interMobileList.append("Nap tien tai khoan goi quoc te", null);
			interMobileList.addCommand(getBackCommand());
			interMobileList.setCommandListener(this);
			interMobileList.setSelectedFlags(new boolean[] { true });
		}
		return interMobileList;
	}
	
	/**
	 * Performs an action assigned to listInterMobile component activation.
	 */
	public void listInterMobileAction() 
	{
		String selectedString = getListInterMobile().getString(getListInterMobile().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("Nap tien tai khoan goi quoc te")) {
				interMobilePrice = null;
				interMobileAcc = null;
				interMobilePwd = null;
				interMobileForm = null;
				// Code 104 selects the top-up case that reads the inter-mobile fields.
				// selectedName gets the entry text and becomes the form title.
				actionCode = 104;
				selectedName = selectedString;
				switchDisplayable(null, getFormInterMobile());
				return;
			}
		}
	}
	
	/**
	 * Validate before sending
	 */
	public void validateInterMobileTopup(){
		// The receiving number and the password must both be non-blank.
		if (interMobileAcc.getString() == null || interMobileAcc.getString().trim().equals("")
				|| interMobilePwd.getString() == null || interMobilePwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	public Form getFormInterMobile() 
	{
		if (interMobileForm == null) {
			interMobileForm = new Form(selectedName, 
				new Item[] { getCboPriceInterMobileTopup(), getTxtAccInterMobileTopup(), getTxtPwdInterMobileTopup() });
			interMobileForm.addCommand(getBackCommand());
			interMobileForm.addCommand(getOkCommand());
			interMobileForm.setCommandListener(this);
		}
		return interMobileForm;
	}
	
	/**
	 * Returns an initiliazed instance of cboPrice component.
	 *
	 * @return the initialized component instance
	 */
	public ChoiceGroup getCboPriceInterMobileTopup() 
	{
		if (interMobilePrice == null) {
			interMobilePrice = new ChoiceGroup("Menh gia", Choice.POPUP);
			interMobilePrice.append("10000", null);
			interMobilePrice.append("20000", null);
			interMobilePrice.append("30000", null);
			interMobilePrice.append("50000", null);
			interMobilePrice.append("100000", null);
			interMobilePrice.append("200000", null);
			interMobilePrice.append("300000", null);
			interMobilePrice.append("500000", null);
			interMobilePrice.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
			interMobilePrice.setSelectedFlags(new boolean[] { true, false, false, false, false, false, false, false });
		}
		return interMobilePrice;
	}
	
	public TextField getTxtAccInterMobileTopup() 
	{
		if (interMobileAcc== null) {
			// Unlike the numeric field on the charge form, this number field accepts any
			// characters and up to 32 of them.
			interMobileAcc = new TextField("So dien thoai nhan", "", 32, TextField.ANY | TextField.NON_PREDICTIVE);
			interMobileAcc.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return interMobileAcc;
	}
	
	public TextField getTxtPwdInterMobileTopup() 
	{
		if (interMobilePwd== null) {
			interMobilePwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			interMobilePwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return interMobilePwd;
	}
	
	/**
	 * Returns an initiliazed instance of adminList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListAdmin() 
	{
		if (adminList== null) {
			adminList= new List("Quan tri", List.IMPLICIT);
			adminList.append("Doi mat khau", null);
			adminList.append("Kiem tra so du", null);
			adminList.append("Lich su giao dich", null);
			adminList.addCommand(getBackCommand());
			adminList.setCommandListener(this);
			adminList.setSelectedFlags(new boolean[] { true, false, false });
		}
		return adminList;
	}
	
	/**
	 * Performs an action assigned to listAdmin component activation.
	 */
	public void listAdminAction() 
	{
		// All three password fields and the form are cleared before the selection is read, so the
		// change-password form always opens empty.
		newPwd = null;
		newPwdConfirm = null;
		oldPwd = null;
		adminChangePwdForm = null;
		
		String selectedString = getListAdmin().getString(getListAdmin().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("Doi mat khau")) {
				// Code 1700 needs a form. Codes 1800 and 1900 have nothing to enter and go
				// straight to the wait screen.
				actionCode = 1700;
				selectedName = selectedString;
				switchDisplayable(null, getFormAdminChangePwd());
				return;
			}
			else if (selectedString.equals("Kiem tra so du")) {
				actionCode = 1800;
				selectedName = selectedString;
				switchDisplayable(null, getWaitScreen());
				return;
			}
			else if (selectedString.equals("Lich su giao dich")) {
				actionCode = 1900;
				selectedName = selectedString;
				switchDisplayable(null, getWaitScreen());
				return;
			}
		}
	}
	
	/**
	 * Returns an initiliazed instance of helpList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListHelp() 
	{
		if (helpList== null) {
			helpList= new List("Ho tro", List.IMPLICIT);
			helpList.append("Diem nap tien", null);
			helpList.addCommand(getBackCommand());
			helpList.setCommandListener(this);
			helpList.setSelectedFlags(new boolean[] { true });
		}
		return helpList;
	}
	
	/**
	 * Performs an action assigned to listHelp component activation.
	 */
	public void listHelpAction() 
	{
		// actionCode is set to 3000 before the selection is checked. The province list then only
		// sets selectedName, which sendDiemNapRequest appends to its message.
		actionCode = 3000;
		provinceList = null;
		
		String selectedString = getListHelp().getString(getListHelp().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("Diem nap tien")) {
				selectedName = selectedString;
				switchDisplayable(null, getListProvince());
				return;
			}
		}
	}
	
	/**
	 * Returns an initiliazed instance of provinceList component.
	 *
	 * @return the initialized component instance
	 */
	public List getListProvince() 
	{
		if (provinceList== null) {
			provinceList= new List("Diem nap tien", List.IMPLICIT);
			provinceList.append("Ha Noi", null);
			provinceList.append("TP. Ho Chi Minh", null);
			provinceList.append("Nghe An", null);
			provinceList.append("Can Tho", null);
			
			provinceList.addCommand(getBackCommand());
			provinceList.setCommandListener(this);
			provinceList.setSelectedFlags(new boolean[] { true, false, false, false });
		}
		return provinceList;
	}
	
	/**
	 * Performs an action assigned to listProvince component activation.
	 */
	public void listProvinceAction() 
	{
		String selectedString = getListProvince().getString(getListProvince().getSelectedIndex());
		if (selectedString != null) {
			if (selectedString.equals("Ha Noi")) {
				// Each province stores a short code in selectedName. For example, choosing the
				// first entry makes sendDiemNapRequest send "NET DIEMNAP HN".
				selectedName = "HN";
				switchDisplayable(null, getWaitScreen());
				return;
			}
			else if (selectedString.equals("TP. Ho Chi Minh")) {
				selectedName = "HCM";
				switchDisplayable(null, getWaitScreen());
				return;
			}
			else if (selectedString.equals("Nghe An")) {
				selectedName = "Nghean";
				switchDisplayable(null, getWaitScreen());
				return;
			}
			else if (selectedString.equals("Can Tho")) {
				selectedName = "CanTho";
				switchDisplayable(null, getWaitScreen());
				return;
			}
		}
	}
	
	
	public List getListTransfer() 
	{
		if (transferList== null) {
			transferList= new List("Chuyen tien", List.IMPLICIT);
			transferList.append("Chuyen tien dai ly", null);
			transferList.addCommand(getBackCommand());
			transferList.setCommandListener(this);
			transferList.setSelectedFlags(new boolean[] { true });
		}
		return transferList;
	}
	
	/**
	 * Performs an action assigned to listTransfer component activation.
	 */
	public void listTransferAction() 
	{
		String selectedString = getListTransfer().getString(getListTransfer().getSelectedIndex());
		// Prints the selected entry text on the console when the transfer list is activated.
		System.out.println("----------------- __selectedString : " + selectedString);
		
		if (selectedString != null) {
			if (selectedString.equals("Chuyen tien dai ly")) {
				transferAmount = null;
				transferAcc = null;
				transferPwd = null;
				transferForm = null;
				// Code 3100 marks the transfer request. The amount, account and password fields
				// are cleared first, so the form opens empty.
				actionCode = 3100;
				switchDisplayable(null, getFormTransfer());
				return;
			}
		}
	}
	
	public void validateAdminChangePwd(){
		// All three fields must be non-blank, and the trimmed new password must equal the trimmed
		// confirmation. For example, "abc " and "abc" pass, but "abc" and "abd" show the failure
		// alert.
		if (oldPwd.getString() == null || oldPwd.getString().trim().equals("")
				|| newPwdConfirm.getString() == null || newPwdConfirm.getString().trim().equals("")
				|| newPwd.getString() == null || newPwd.getString().trim().equals("")
				|| !newPwd.getString().trim().equals(newPwdConfirm.getString().trim())) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	/**
	 * Returns an initiliazed instance of adminChangePwdForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormAdminChangePwd() 
	{
		if (adminChangePwdForm == null) {
			adminChangePwdForm = new Form(selectedName, 
				new Item[] { getTxtOldPwd(), getTxtNewPwd(), getTxtNewPwdConfirm() });
			adminChangePwdForm.addCommand(getBackCommand());
			adminChangePwdForm.addCommand(getOkCommand());
			adminChangePwdForm.setCommandListener(this);
		}
		return adminChangePwdForm;
	}
	
	/**
	 * Returns an initiliazed instance of txtOldPwd component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtOldPwd() 
	{
		if (oldPwd== null) {
			oldPwd = new TextField("Mat khau cu", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			oldPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return oldPwd;
	}
	
	/**
	 * Returns an initiliazed instance of txtNewPwd component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtNewPwd() 
	{
		if (newPwd== null) {
			newPwd = new TextField("Mat khau moi", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			newPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return newPwd;
	}
	
	/**
	 * Returns an initiliazed instance of txtNewPwdConfirm component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtNewPwdConfirm() 
	{
		if (newPwdConfirm== null) {
			newPwdConfirm = new TextField("Nhap lai mat khau moi ", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			newPwdConfirm.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return newPwdConfirm;
	}
	
	/**
	 * Validate before sending
	 */
	public void validateTransfer(){
		// The amount, the receiving account and the password must all be non-blank. The amount
		// field accepts digits only.
		if (transferAmount.getString() == null || transferAmount.getString().trim().equals("")
				|| transferAcc.getString() == null || transferAcc.getString().trim().equals("")
				|| transferPwd.getString() == null || transferPwd.getString().trim().equals("")) {
			switchDisplayable(null, getAlertFailure());
			return;
		}
		switchDisplayable(null, getWaitScreen());
	}
	
	
	/**
	 * Returns an initiliazed instance of transferForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getFormTransfer() 
	{
		if (transferForm == null) {
			transferForm = new Form("Chuyen tien dai ly", 
				new Item[] { getTxtMoneyTransfer(), getTxtAccTransfer(), getTxtPwdTransfer() });
			transferForm.addCommand(getBackCommand());
			transferForm.addCommand(getOkCommand());
			transferForm.setCommandListener(this);
		}
		return transferForm;
	}
	
	/**
	 * Returns an initiliazed instance of txtMoneyTransfer component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtMoneyTransfer() 
	{
		if (transferAmount== null) {
			// NUMERIC limits the amount to digits. The trimmed text is sent unchanged in the
			// transfer message.
			transferAmount = new TextField("So tien", "", 32, TextField.NUMERIC | TextField.NON_PREDICTIVE);
			transferAmount.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return transferAmount;
	}
	
	/**
	 * Returns an initiliazed instance of txtAccTransfer component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtAccTransfer() 
	{
		if (transferAcc== null) {
			transferAcc = new TextField("Tai khoan nhan", "", 32, TextField.ANY | TextField.NON_PREDICTIVE);
			transferAcc.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return transferAcc;
	}
	
	/**
	 * Returns an initiliazed instance of txtPwdTransfer component.
	 *
	 * @return the initialized component instance
	 */
	public TextField getTxtPwdTransfer() 
	{
		if (transferPwd== null) {
			transferPwd = new TextField("Mat khau", "", 32, TextField.ANY | TextField.NON_PREDICTIVE | TextField.SENSITIVE | TextField.PASSWORD);
			transferPwd.setLayout(Item.LAYOUT_2 | Item.LAYOUT_EXPAND | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER);
		}
		return transferPwd;
	}
	
	/**
	 * Sends msg as one text message to a fixed short-code address. It returns true on success. Any
	 * Throwable is rethrown as a RuntimeException, so the method never returns false.
	 */
	private boolean sendSms(String msg){
		// The message carries the user's password, so only the event is logged
		System.out.println(" sending sms");
		MessageConnection messageConnection = null;
		String addr = "sms://8030";
		try {
			// Connector.open with an sms URL gives a client MessageConnection. The cast fails if
			// the device has no wireless messaging support, and that failure is caught below.
			messageConnection = (MessageConnection) Connector.open(addr);
			TextMessage textMessage = (TextMessage) messageConnection
					.newMessage(MessageConnection.TEXT_MESSAGE);
			textMessage.setPayloadText(msg);
			// send blocks until the message is handed to the network or an exception is thrown.
			messageConnection.send(textMessage);
			return true;
		} catch (Throwable t) {
			t.printStackTrace();
			// the wait screen's task fails, and the user is told
			throw new RuntimeException("Sending the SMS failed: " + t);
		} finally {
			// The connection is closed on every path, including the rethrow. A failure to close is
			// only printed, so it does not replace the original exception.
			if (messageConnection != null) {
				try {
					messageConnection.close();
				} catch (IOException e) {
					System.out
							.println("MessageHandler.sendSMS() Exception Closing connection caught: ");
					e.printStackTrace();
				}
			}
			// The task field is cleared after each send, success or failure, so that getTask
			// builds a new Task and dispatcher the next time a wait screen is created.
			task = null;
		}
	}

	public Display getDisplay()
	{
		// Display.getDisplay returns the same Display object for this MIDlet on every call, so no
		// field is needed to hold it.
		return Display.getDisplay(this);
	}
	
	public void exitMIDlet()  
	{
		// Passing null as the next screen records no history. MIDP treats setCurrent(null) as a
		// request to move the application to the background before it is destroyed.
		switchDisplayable(null, null);
		destroyApp(true);
		notifyDestroyed();
	}
	
	/**
	 * Starts the MIDlet, or resumes it when it returns from the paused state.
	 */
	public void startApp() 
	{
		// The first start runs startMIDlet and shows the splash screen. A start after pauseApp
		// calls resumeMIDlet instead, which leaves the current screen as it is.
		if (paused) {
			resumeMIDlet();
		} else {
			System.out.println("midlet instance : " + instance);
			
			startMIDlet();
		}
		paused = false;
	}

	public void pauseApp() 
	{
		// Only sets the flag, so the next startApp call is treated as a resume rather than a fresh
		// start.
		paused = true;
	}

	public void destroyApp(boolean unconditional) 
	{
	}
	
	
	
	/** True while the application is paused. */
	private boolean paused = false;

	/**
	 * Maps each screen that was switched to onto the screen it replaced. switchDisplayable writes
	 * it, and only the back branch for vtcCardForm reads it.
	 */
	private Hashtable previousScreens = new Hashtable();

	/**
	 * The three shared commands. Every screen gets the same back and OK instances, which is what
	 * lets commandAction test them with ==.
	 */
	private Command exitCommand;
	private Command backCommand;
	private Command okCommand;
	private List fptList;

	private Form fptCardForm;
	private TextField fptPwd;
	private ChoiceGroup fptPrice;

	private List softnyxList;
	private Form softnyxCardForm;
	private TextField softnyxPwd;
	private ChoiceGroup softnyxPrice;

	private List vgameList;
	private Form vgameCardForm;
	private TextField vgamePwd;
	private ChoiceGroup vgamePrice;

	private List vtczOneList;
	private Form vtczOneTopupForm;
	private TextField vtczOnePwd;
	private ChoiceGroup vtczOnePrice;
	private TextField vtczOneAcc;


	
	private List mobileList;
	private Form cardForm;
	private ChoiceGroup cardPrice;
	private TextField cardPwd;



	private List orderList;
	private Form chargeForm;
	private ChoiceGroup chargePrice;
	private TextField chargeNumber;
	private TextField chargePwd;
	private List mobileServiceList;
	private Form vtcCardForm;
	private ChoiceGroup vtcCardPrice;
	private TextField vtcCardPwd;
	private List mainList;
	private ChoiceGroup vdcPrice;
	private Form vdcTopupForm;
	private TextField vdcAcc;
	private TextField vdcPwd;
	private List gameOnlineList;
	private Form vtcTopupForm;
	private ChoiceGroup vtcTopupPrice;
	private TextField vtcTopupPwd;
	private TextField vtcTopupAcc;
	private List vtcList;
	private Form asiasoftTopupForm;
	private ChoiceGroup asiasoftPrice;
	private TextField asiasoftAcc;
	private TextField asiasoftPwd;
	private List vdcList;
	private Form vinagameCardForm;
	private ChoiceGroup vinagamePrice;
	private TextField vinagamePwd;
	private List asiasoftList;
	private Form incomTopupForm;
	private ChoiceGroup incomPrice;
	private TextField incomAcc;
	private TextField incomPwd;
	private List vinagameList;
	private Form oneworldTopupForm;
	private ChoiceGroup oneworldPrice;
	private TextField oneworldPwd;
	private TextField oneworldAcc;
	private List incomList;
	private Form bitDefenderCardForm;
	private ChoiceGroup bitDefenderPrice;
	private List oneworldList;
	private Form bkavCardForm;
	private ChoiceGroup bkavPrice;
	private List oneworldPhongvanList;
	private Form galaxyzTopupForm;
	private ChoiceGroup galaxyzPrice;
	private List elearningList;
	private Form geTopupForm;
	private ChoiceGroup gePrice;
	private List otherServicesList;
	private Form hmTopupForm;
	private ChoiceGroup hmPrice;
	private List interMobileList;
	private Form interMobileForm;
	private ChoiceGroup interMobilePrice;
	private List adminList;
	private Form adminChangePwdForm;
	private List helpList;
	private TextField bitDefenderPwd;
	private Form transferForm;
	private TextField bkavPwd;
	private List provinceList;
	private TextField galaxyzPwd;
	private List transferList;
	private TextField galaxyzAcc;
	private TextField geAcc;
	private TextField gePwd;
	private TextField hmAcc;
	private TextField hmPwd;
	private TextField interMobileAcc;
	private TextField interMobilePwd;
	private TextField oldPwd;
	private TextField newPwd;
	private TextField newPwdConfirm;
	private TextField transferAmount;
	private TextField transferAcc;
	private TextField transferPwd;
	
	private Image imgLogo;
	private Image imgLoading;
	private Task task;
	
	/**
	 * The chosen mobile provider by list position, from 0 to 4. -1 means none chosen yet. It
	 * drives the service list entries and the card and prepaid codes.
	 */
	private int providerIndex = -1;
	/**
	 * Holds either a title for the next list or form, or a short code, depending on the path.
	 * sendDiemNapRequest appends it to its message.
	 */
	private String selectedName;
	/**
	 * Position chosen in the order menu, read by backToWhich. -1 until the order menu is used.
	 */
	private int orderIndex = -1;
	/**
	 * Position chosen in the main menu, read by backToWhich. -1 means no branch yet, and then
	 * backToWhich switches nothing.
	 */
	private int mainIndex = -1;
	/**
	 * The code of the current request. Menu actions set it before a form or the wait screen opens,
	 * and the send methods place it in the message. -1 until something is chosen, and 9999 on the
	 * startup path.
	 */
	private int actionCode = -1;
	private SplashScreen splashScreen;
	private WaitScreen waitScreen;
	private Alert alertFailure;
	
	/**
	 * Get the action code which indicates current action
	 * 
	 */
	static int getActionCode(VTCSmartAgent midlet) {
		// Static and package-level so that code outside this class can read the private code of
		// the given midlet without a public getter.
		return midlet.actionCode;
	}
	
	/**
	 * Send card request
	 * will collect current variable value and create the message
	 */
	static void sendCardRequest(VTCSmartAgent midlet){
		// Builds "NET PIN <password> <code> <price> ", which ends with a trailing space. For
		// example, code 27 with password abc and the first price gives "NET PIN abc 27 10000 ".
		// The caller must have set actionCode to one of the listed card codes.
		StringBuffer messagebuffer = new StringBuffer();
		messagebuffer.append("NET PIN ");
		String pwd = null;
		String price = null;
		
		// Each case reads the fields of the form that opened for that code. A code not listed
		// leaves pwd and price null, and StringBuffer then appends the text "null" for each.
		switch (midlet.actionCode) {
			case 27:		// Viettel
			case 28:		// Vinaphone
			case 29:		// Mobifone
			case 30:		// S fone
				pwd = midlet.cardPwd.getString().trim();
				price = midlet.cardPrice.getString(midlet.cardPrice.getSelectedIndex());
				break;
			case 67:		// Vinagame
				pwd = midlet.vinagamePwd.getString().trim();
				price = midlet.vinagamePrice.getString(midlet.vinagamePrice.getSelectedIndex());
				break;
			case 68:		// FPT
				pwd = midlet.fptPwd.getString().trim();
				price = midlet.fptPrice.getString(midlet.fptPrice.getSelectedIndex());
				break;
			case 69:		// VGame
				pwd = midlet.vgamePwd.getString().trim();
				price = midlet.vgamePrice.getString(midlet.vgamePrice.getSelectedIndex());
				break;
			case 99:		// Softnyx
				pwd = midlet.softnyxPwd.getString().trim();
				price = midlet.softnyxPrice.getString(midlet.softnyxPrice.getSelectedIndex());
				break;
			case 114:		// VTC
				pwd = midlet.vtcCardPwd.getString().trim();
				price = midlet.vtcCardPrice.getString(midlet.vtcCardPrice.getSelectedIndex());
				break;
			case 128:		// BKAV
				pwd = midlet.bkavPwd.getString().trim();
				price = midlet.bkavPrice.getString(midlet.bkavPrice.getSelectedIndex());
				break;
			case 129:		// BitDefender
				pwd = midlet.bitDefenderPwd.getString().trim();
				price = midlet.bitDefenderPrice.getString(midlet.bitDefenderPrice.getSelectedIndex());
				break;
		}
		// NET PIN pwd MaHD menhgia
		messagebuffer.append(pwd).append(" ");
		// actionCode is appended as a decimal number between the password and the price.
		messagebuffer.append(midlet.actionCode).append(" ");
		messagebuffer.append(price).append(" ");
		midlet.sendSms(messagebuffer.toString());
	}
	
	/**
	 * Send topup request
	 * will collect current variable value and create the message
	 */
	static void sendTopupRequest(VTCSmartAgent midlet){
		// Builds "NET TOPUP <password> <code> <price> <account>" with no trailing space. For
		// example, code 56 with password abc, price 20000 and number 12345 gives "NET TOPUP abc 56
		// 20000 12345".
		StringBuffer messagebuffer = new StringBuffer();
		messagebuffer.append("NET TOPUP ");
		String pwd = null;
		String price = null;
		String acc = null;
		
		switch (midlet.actionCode) {
			// Cases that share one form are grouped: 40 and 41, 43 and 45, the six codes 48 to 53,
			// and the mobile charge codes including postpaid 130. Each group reads the same three
			// fields.
			case 34:		// VTCZ-One
				pwd = midlet.vtczOnePwd.getString().trim();
				price = midlet.vtczOnePrice.getString(midlet.vtczOnePrice.getSelectedIndex());
				acc = midlet.vtczOneAcc.getString().trim();
				break;
			case 36:		// VDC Net2E
				pwd = midlet.vdcPwd.getString().trim();
				price = midlet.vdcPrice.getString(midlet.vdcPrice.getSelectedIndex());
				acc = midlet.vdcAcc.getString().trim();
				break;
			case 37:		// Incom
				pwd = midlet.incomPwd.getString().trim();
				price = midlet.incomPrice.getString(midlet.incomPrice.getSelectedIndex());
				acc = midlet.incomAcc.getString().trim();
				break;
			case 39:		// Global Education
				pwd = midlet.gePwd.getString().trim();
				price = midlet.gePrice.getString(midlet.gePrice.getSelectedIndex());
				acc = midlet.geAcc.getString().trim();
				break;
			case 40:		// Hocmai
			case 41:		// Truong truc tuyen
				pwd = midlet.hmPwd.getString().trim();
				price = midlet.hmPrice.getString(midlet.hmPrice.getSelectedIndex());
				acc = midlet.hmAcc.getString().trim();
				break;
			case 43:		// Oneworld Xich Bich
			case 45:		// Oneworld Quan Do
				pwd = midlet.oneworldPwd.getString().trim();
				price = midlet.oneworldPrice.getString(midlet.oneworldPrice.getSelectedIndex());
				acc = midlet.oneworldAcc.getString().trim();
				break;
			case 48:		// Asiasoft Doc ba giang ho
			case 49:		// Huang Yi
			case 50:		// Ragnarok
			case 51:		// Tam Quoc Chi
			case 52:		// Cabal Online
			case 53:		// Play park
				pwd = midlet.asiasoftPwd.getString().trim();
				price = midlet.asiasoftPrice.getString(midlet.asiasoftPrice.getSelectedIndex());
				acc = midlet.asiasoftAcc.getString().trim();
				break;
			case 56:		// Viettel
			case 57:		// Vinaphone
			case 58:		// Mobifone
			case 59:		// S fone
			case 127:		// Evn
			case 130:		// Mobiphone tra sau
				pwd = midlet.chargePwd.getString().trim();
				price = midlet.chargePrice.getString(midlet.chargePrice.getSelectedIndex());
				acc = midlet.chargeNumber.getString().trim();
				break;
			case 104:		// Intermobile
				pwd = midlet.interMobilePwd.getString().trim();
				price = midlet.interMobilePrice.getString(midlet.interMobilePrice.getSelectedIndex());
				acc = midlet.interMobileAcc.getString().trim();
				break;
			case 115:		// VTC
				pwd = midlet.vtcTopupPwd.getString().trim();
				price = midlet.vtcTopupPrice.getString(midlet.vtcTopupPrice.getSelectedIndex());
				acc = midlet.vtcTopupAcc.getString().trim();
				break;
			case 137:		// Galaxyz
				pwd = midlet.galaxyzPwd.getString().trim();
				price = midlet.galaxyzPrice.getString(midlet.galaxyzPrice.getSelectedIndex());
				acc = midlet.galaxyzAcc.getString().trim();
				break;
		}
		
		// Fields are joined by single spaces, so a password or account that contains inner spaces
		// would add more separated words to the message. Trimming removes only leading and
		// trailing spaces.
		messagebuffer.append(pwd).append(" ");
		messagebuffer.append(midlet.actionCode).append(" ");
		messagebuffer.append(price).append(" ");
		messagebuffer.append(acc);
		midlet.sendSms(messagebuffer.toString());
	}
	
	/**
	 * Send change password request
	 * will collect current variable value and create the message
	 */
	static void sendChangePwd(VTCSmartAgent midlet){
		// NET DMK passcu passmoi
		StringBuffer messagebuffer = new StringBuffer();
		// Builds "NET DMK <old> <new>" from the trimmed fields. The confirmation field is not
		// sent, because validateAdminChangePwd has already checked that it matches.
		messagebuffer.append("NET DMK ");
		messagebuffer.append(midlet.oldPwd.getString().trim()).append(" ");
		messagebuffer.append(midlet.newPwd.getString().trim());
		midlet.sendSms(messagebuffer.toString());
	}
	
	/**
	 * Send balance request
	 */
	static void sendBalanceRequest(VTCSmartAgent midlet){
		// NET SODU
		midlet.sendSms("NET SODU");
	}
	
	/**
	 * Send history request
	 */
	static void sendHistoryRequest(VTCSmartAgent midlet){
		// NET GD
		midlet.sendSms("NET GD");
	}
	
	/**
	 * Send nearest location request
	 * will collect current variable value and create the message
	 */
	static void sendDiemNapRequest(VTCSmartAgent midlet){
		// NET DIEMNAP noiluuchon
		StringBuffer messagebuffer = new StringBuffer();
		// Appends the province code stored by listProvinceAction. For example, choosing the second
		// province sends "NET DIEMNAP HCM".
		messagebuffer.append("NET DIEMNAP ").append(midlet.selectedName);
		midlet.sendSms(messagebuffer.toString());
	}
	
	/**
	 * Send transfer request
	 * will collect current variable value and create the message
	 */
	static void sendTransferRequest(VTCSmartAgent midlet){
		// NET CK pass sotien taikhoannhan
		StringBuffer messagebuffer = new StringBuffer();
		// Builds "NET CK <password> <amount> <account>" from the trimmed transfer fields. For
		// example, abc, 50000 and acc1 give "NET CK abc 50000 acc1".
		messagebuffer.append("NET CK ").append(midlet.transferPwd.getString().trim()).append(" ");
		messagebuffer.append(midlet.transferAmount.getString().trim()).append(" ");
		messagebuffer.append(midlet.transferAcc.getString().trim());
		midlet.sendSms(messagebuffer.toString());
	}
	/**
	 * Chooses the screen that follows a version check and ends on the main list, or on an alert
	 * that stays up. A failed fetch is printed and then handled like a missing result.
	 */
	static void checkVersion(final VTCSmartAgent midlet){
		System.out.println("Check latest version!!!");
		
		try {
			// Any exception from the fetch is printed and ignored. The decision below depends only
			// on what getLatest returns afterwards.
			VersionCheck.fetch();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// No result goes straight to the main list. A current version shows an info alert before
		// the main list. Otherwise a persistent alert with its own listener is shown.
		if(VersionCheck.getLatest() != null){
			if(VersionCheck.isLatest()){
				midlet.switchDisplayable(
						new Alert("Cap nhat phien ban","Ban dang dung phien ban moi nhat cua VTC Smart Agent",null,AlertType.INFO), 
						midlet.getListMain());
			}
			else {
				System.out.println("----- is not latest version!!!!!");
				Alert alert = new Alert("Cap nhat phien ban", "Da co phien ban moi cua VTC Smart Agent", null, AlertType.INFO);
				alert.setTimeout(Alert.FOREVER);
				alert.setCommandListener(new NewVersionAlertListener(midlet));
				// This sets the alert directly through the Display of the static instance,
				// bypassing switchDisplayable, so previousScreens gets no entry. Because the alert
				// is set alone, what follows it depends on the listener given above.
				Display.getDisplay(VTCSmartAgent.instance).setCurrent(alert);
			}
		}
		else {
			midlet.switchDisplayable(null, midlet.getListMain());
		}
	}
}
