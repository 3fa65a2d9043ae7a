/*
 * Once a second until mainFrame.bExitThread is set, refreshes thumbnail progress on the photo
 * panel; Init must supply the frame before run.
 */
package zendetia;

/**
 * 让照片页缩略图上的下载标志和进度与下载列表保持一致
 *
 */
public class UpdateThumbsThread implements Runnable {
	private ezSharePCFrame mainFrame;
	public UpdateThumbsThread() {
		
	}

	public void Init(ezSharePCFrame frame){
		mainFrame = frame;
	}

	@Override
	public void run() {
		while (!mainFrame.bExitThread) {
			try {
				Thread.sleep(1000);
				// Checked again after sleeping so no update runs once exit was requested during
				// the wait.
				if (mainFrame.bExitThread) return;
				mainFrame.jPanel_CardPhoto.UpdateThumbProgress();
			}
			catch(InterruptedException x)
			{
				// Restores the interrupt flag for the thread's owner before leaving the loop.
				Thread.currentThread().interrupt();
				return;
			}
			catch(RuntimeException ex)
			{
				//页面正在重建，下一秒再更新
			}
		}
	}
}
