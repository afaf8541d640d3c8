import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Listener of the "new version" alert: when it is dismissed the MIDlet goes
 * on to its main menu.
 */
public class NewVersionAlertListener implements CommandListener
{
	private final VTCSmartAgent midlet;

	public NewVersionAlertListener(VTCSmartAgent midlet)
	{
		this.midlet = midlet;
	}

	public void commandAction(Command command, Displayable displayable)
	{
		midlet.switchDisplayable(null, midlet.getListMain());
	}
}
