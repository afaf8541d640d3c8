/**
 * The work of the wait screen's task: carries out the request that the
 * MIDlet's current action code names.
 */
public class ActionDispatcher
{
	private final VTCSmartAgent midlet;

	public ActionDispatcher(VTCSmartAgent midlet)
	{
		this.midlet = midlet;
	}

	public void execute() throws Exception
	{
		switch (VTCSmartAgent.getActionCode(midlet)) {
			case 27:		// Viettel
			case 28:		// Vinaphone
			case 29:		// Mobifone
			case 30:		// S fone
			case 67:		// Vinagame
			case 68:		// FPT
			case 69:		// VGame
			case 99:		// Softnyx
			case 114:		// VTC
			case 128:		// BKAV
			case 129:		// BitDefender
				VTCSmartAgent.sendCardRequest(midlet);
				break;
			case 34:		// VTCZ-One
			case 36:		// VDC Net2E
			case 37:		// Incom
			case 39:		// Global Education
			case 40:		// Hocmai
			case 41:		// Truong truc tuyen
			case 43:		// Oneworld Xich Bich
			case 45:		// Oneworld Quan Do
			case 48:		// Asiasoft
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 56:		// Viettel
			case 57:		// Vinaphone
			case 58:		// Mobifone
			case 59:		// S fone
			case 104:		// Intermobile
			case 115:		// VTC
			case 127:		// Evn
			case 130:		// Mobifone tra sau
			case 137:		// Galaxyz
				VTCSmartAgent.sendTopupRequest(midlet);
				break;
			case 1700:
				VTCSmartAgent.sendChangePwd(midlet);
				break;
			case 1800:
				VTCSmartAgent.sendBalanceRequest(midlet);
				break;
			case 1900:
				VTCSmartAgent.sendHistoryRequest(midlet);
				break;
			case 3000:
				VTCSmartAgent.sendDiemNapRequest(midlet);
				break;
			case 3100:
				VTCSmartAgent.sendTransferRequest(midlet);
				break;
			case 9999:
				VTCSmartAgent.checkVersion(midlet);
				break;
		}
	}
}
