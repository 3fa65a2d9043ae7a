/*
 * Runs an endless loop that calls the frame's AutoRefresh every five seconds. Init must supply the
 * frame before the thread starts.
 */
package zendetia;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AutoRefreshThread implements Runnable {
	private ezSharePCFrame mainFrame;
	public AutoRefreshThread(){
		
	}

	public void Init(ezSharePCFrame mFrame){
		mainFrame = mFrame;
	}
	@Override
	public void run() {
		while (true)
		{
			mainFrame.AutoRefresh();
			try
			{
				Thread.sleep(5*1000); //5秒刷新
			}
			catch(InterruptedException ex)
			{
				// An interrupt is only logged, and the loop carries on refreshing.
				Logger.getLogger(AutoRefreshThread.class.getName()).log(Level.SEVERE, null, ex);
			}
		}
	}

}
