package zendetia;

/**
 * Keeps a WaitDlg's label set for a given number of one-second ticks, then hides and disposes the
 * dialog. Init must supply the dialog, the message and the tick count before run.
 */
public class WaitThread implements Runnable {

    private WaitDlg waitDlg;
    private String strMsg;
    private int seconds;

    public void Init(WaitDlg waitDlg, String strMsg, int nSeconds) {
        this.waitDlg = waitDlg;
        this.strMsg = strMsg;
        this.seconds = nSeconds;

    }

    @Override
    public void run() {
        // The message found under 卡片即将重启 is used as a format string with the remaining seconds.
        // With 15 it shows 15, 14, and so on down to 1.
        if (ezSharePCFrame.bundle.getString("卡片即将重启").equals(strMsg)) {
            for (int i = 0; i < seconds; i++) {
                try {
                    waitDlg.getLabel().setText(String.format(ezSharePCFrame.bundle.getString("卡片即将重启"), seconds - i));
                    Thread.sleep(1000);
                } catch (InterruptedException x) {
                    // The interrupt flag is restored, so each remaining sleep throws at once and
                    // the loop finishes without waiting.
                    Thread.currentThread().interrupt();
                }
            }
        } else {
            for (int i = 0; i < seconds; i++) {
                try {
                    waitDlg.getLabel().setText(strMsg);
                    Thread.sleep(1000);
                } catch (InterruptedException x) {
                    Thread.currentThread().interrupt();

                }
            }
        }
        // Hiding the dialog releases a modal WaitDlg constructor blocked in setVisible(true).
        waitDlg.setVisible(false);
        waitDlg.dispose();
    }

}
