/*
 * Polls about once a second for a MaxWindows.txt file in the APPDATA folder. When the file is
 * there, it shows and maximizes the frame, sets windowState to 3 and deletes the file. Each outer
 * pass makes up to five such one-second checks and returns to the top early whenever the static
 * lNewMaxTime is greater than lMaxTime. Only a pass that gets through all five checks asks the
 * share for its latest time. The loop ends when bExitThread is set or the thread is interrupted.
 * Init must be called before run.
 */
package zendetia;

import com.lz.share.EZShare;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.JFrame;

public class CheckNewPhotoThread implements Runnable {
	private ezSharePCFrame mainFrame;
	public CheckNewPhotoThread() {
		
	}

	public void Init(ezSharePCFrame frame){
		mainFrame = frame;
	}

	@Override
	public void run() {
		while (!mainFrame.bExitThread) {
			
			try {
				Thread.sleep(1000);
				if (mainFrame.bExitThread) return;

				String strAppDataDir = System.getenv("APPDATA");
				// The path is joined with a backslash, Windows style. The same File object is
				// checked again after each one-second sleep below.
				final File newFile = new File(strAppDataDir + "\\MaxWindows.txt");
				if (newFile.isFile() && newFile.exists())
				{
					mainFrame.setVisible(true);
					mainFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
					Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
					mainFrame.setLocation(0, 0);
					mainFrame.setSize(rec.width, rec.height);
					
					mainFrame.windowState = 3;
					newFile.delete();
				} 
				// While lNewMaxTime stays above lMaxTime, every pass ends at one of these checks.
				// The share query below is then never reached, and only the flag file keeps being
				// watched.
				if (ezSharePCFrame.lNewMaxTime > ezSharePCFrame.lMaxTime) continue;

				Thread.sleep(1000);
				if (mainFrame.bExitThread) return;
				if (newFile.isFile() && newFile.exists())
				{
					mainFrame.setVisible(true);
					mainFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
					Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
					mainFrame.setLocation(0, 0);
					mainFrame.setSize(rec.width, rec.height);
					
					mainFrame.windowState = 3;
					newFile.delete();
				} 
				if (ezSharePCFrame.lNewMaxTime > ezSharePCFrame.lMaxTime) continue;

				Thread.sleep(1000);
				if (mainFrame.bExitThread) return;
				if (newFile.isFile() && newFile.exists())
				{
					mainFrame.setVisible(true);
					mainFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
					Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
					mainFrame.setLocation(0, 0);
					mainFrame.setSize(rec.width, rec.height);
					
					mainFrame.windowState = 3;
					newFile.delete();
				}
				if (ezSharePCFrame.lNewMaxTime > ezSharePCFrame.lMaxTime) continue;

				Thread.sleep(1000);
				if (mainFrame.bExitThread) return;
				if (newFile.isFile() && newFile.exists())
				{
					mainFrame.setVisible(true);
					mainFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
					Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
					mainFrame.setLocation(0, 0);
					mainFrame.setSize(rec.width, rec.height);
					
					mainFrame.windowState = 3;
					newFile.delete();
				}
				if (ezSharePCFrame.lNewMaxTime > ezSharePCFrame.lMaxTime) continue;

				Thread.sleep(1000);
				if (mainFrame.bExitThread) return;
				if (newFile.isFile() && newFile.exists())
				{
					mainFrame.setVisible(true);
					mainFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
					Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
					mainFrame.setLocation(0, 0);
					mainFrame.setSize(rec.width, rec.height);
					
					mainFrame.windowState = 3;
					newFile.delete();
				}
				if (ezSharePCFrame.lNewMaxTime > ezSharePCFrame.lMaxTime) continue;


				///////////////////////////////////
				//get share pc max time
				try{
					long lTime = 0;
					// The share is queried only when the current MAC from GetMac is non-empty and
					// equals the stored strMac.
					String strTmpMac = mainFrame.GetMac();
					if (strTmpMac != null && !strTmpMac.isEmpty() && mainFrame.strMac != null && !mainFrame.strMac.isEmpty() && strTmpMac.equals(mainFrame.strMac)) {
						lTime = EZShare.shareMaxTime();
						// When both times are -1, neither has been set yet, so the first reading
						// sets both to the same value. Later readings update only lNewMaxTime, so
						// a greater time makes it exceed lMaxTime.
						if ((ezSharePCFrame.lMaxTime == -1) && (ezSharePCFrame.lNewMaxTime == -1))
						{
							ezSharePCFrame.lMaxTime = lTime;
							ezSharePCFrame.lNewMaxTime = lTime;
							System.out.println("初始化新老时间为相同时间"+EZShare.getDateTime(lTime));
						}
						else
						{
							ezSharePCFrame.lNewMaxTime = lTime;
							System.out.println("获得新时间" + EZShare.getDateTime(lTime));
						}
					}
				}
				catch(Exception e){
					// Any failure while querying is dropped, and polling continues on the next
					// pass.
					e.getMessage();
				}
				/////////////////////////////////////////

			} catch (InterruptedException x) {
				// Restores the interrupt flag before the thread ends.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
