/*
 * Every five seconds, if autoPush is on, logs in to the share with the stored PWD. It fetches the
 * file list through shareUpdate, using the saved maxTime and last file name, and queues each new
 * file as a waiting row in the download table. It then saves the download list. It also stores the
 * largest create time and the greatest name seen, so the next pass passes them to shareUpdate. The
 * allListFiles list is kept across passes and refilled each time.
 */
package zendetia;

import com.lz.share.EZFile;
import com.lz.share.EZShare;

import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.table.DefaultTableModel;

public class CheckPushThread implements Runnable {
	private ezSharePCFrame ParentFrame;
	private List<EZFile> allListFiles;

	public void Init(ezSharePCFrame parentframe){
		ParentFrame = parentframe;
	}

	public CheckPushThread(){
	}

	/**
	 * Keeps the text after the last '/' or '\\'; with neither, lastIndexOf gives -1 and the whole
	 * name is returned. For example, "DCIM/100/IMG_1.JPG" becomes "IMG_1.JPG".
	 */
	private static String baseName(String name) {
		int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return name.substring(sep + 1);
	}

	@Override
	public void run() {
		while (!ParentFrame.bExitThread)
		{
			try
			{
				// Five one-second sleeps with an exit check after each, so a request to stop is
				// seen within about a second rather than five.
				Thread.sleep(1000);
				if (ParentFrame.bExitThread) return;
				Thread.sleep(1000);
				if (ParentFrame.bExitThread) return;
				Thread.sleep(1000);
				if (ParentFrame.bExitThread) return;
				Thread.sleep(1000);
				if (ParentFrame.bExitThread) return;
				Thread.sleep(1000);
				if (ParentFrame.bExitThread) return;
			}
			catch(InterruptedException x)
			{
				Thread.currentThread().interrupt();
				return;
			}
			if(ParentFrame.jPanel_ProductSet.autoPush)
			{
				try{
					//登录WIFI到共享
					int bRet = EZShare.shareLogin(ParentFrame.jPanel_ProductSet.PWD);
					// Only a result of 1 goes on; any other value skips this pass.
					if (bRet == 1) {//成功
						

						// The same list is reused: it is cleared if it exists, or created on first
						// use.
						if (allListFiles != null) {
							allListFiles.clear();
						}
						if (allListFiles == null) {
							allListFiles = new ArrayList<EZFile>();
						}
						EZShare.shareUpdate(0, ParentFrame.jPanel_ProductSet.maxTime, ParentFrame.jPanel_ProductSet.strLastFileName, allListFiles);

						// With no files, the pass ends before anything is saved, so maxTime and
						// strLastFileName keep their old values.
						if(allListFiles.size()==0)
							continue;
						
						String strTmpFileName = null;
						String strTmpCreateTime = null;
						long lTmpCreateTime = 0;
						long lMaxTime = ParentFrame.jPanel_ProductSet.maxTime;
						// Finds the greatest name, compared case-insensitively ("B.jpg" beats
						// "a.jpg"), and the largest create time, starting from the stored maxTime.
						// A create time that is not a number throws. The outer catch then drops
						// the whole pass before any row is added.
						for (int i = 0; i < allListFiles.size(); i++) {
							if (i == 0) {
								strTmpFileName = allListFiles.get(0).getName();
							} else {
								if (allListFiles.get(i).getName().toLowerCase().compareTo(strTmpFileName.toLowerCase()) > 0)
									strTmpFileName = allListFiles.get(i).getName();
							}
							strTmpCreateTime = allListFiles.get(i).getCreateTime(); 
							lTmpCreateTime = Long.parseLong(strTmpCreateTime);
							if (lTmpCreateTime > lMaxTime)
								lMaxTime = lTmpCreateTime;
						}
						

						/////////////////////加入下载队列/////////////////
						DefaultTableModel tableModel = (DefaultTableModel) (ParentFrame.jPanel_DownloadMng.jTable_DownloadingList.getModel());
						for (int n=0; n < allListFiles.size(); n++)
						{
							EZFile ezfile = allListFiles.get(n);
							String strCreateTime = ezfile.getCreateTime();

							Image image_status = null;
							Image image_thumbs = null;

							//状态图
							image_status = new javax.swing.ImageIcon(getClass().getResource("/res/download_wait.png")).getImage();		

							String strFileName = ezfile.getName(); 
							// Picks the type icon: RAW files get type1, videos type3, and
							// everything else type2.
							if(EZShare.isRAW(strFileName))
								image_thumbs = new javax.swing.ImageIcon(getClass().getResource("/res/download_type1.png")).getImage();
							else if (EZShare.isVideo(strFileName))
								image_thumbs = new javax.swing.ImageIcon(getClass().getResource("/res/download_type3.png")).getImage();
							else
								image_thumbs = new javax.swing.ImageIcon(getClass().getResource("/res/download_type2.png")).getImage();

							String totalSize = String.valueOf(ezfile.getSize());
							String strTotalSize = ParentFrame.jPanel_DownloadMng.formatSize(Double.valueOf(totalSize));
							String strThumbsURL = ezfile.getThumbURL();
							String strFileURL = ezfile.getImgURL();
							// The save path is the download directory, a backslash, and the file's
							// base name.
							String strSaveFile = ParentFrame.jPanel_ProductSet.downloadDir + "\\" +  baseName(strFileName); 
							String strFileType = ezfile.getType().toString();

							DateFormat df = DateFormat.getDateTimeInstance(); 
							String strDownloadTime = df.format(new Date());

							String strRemainTime = "";
							String strSpeed="";

							//检查文件是否存在，如果存在并大小一样就不下了，如果存在大小不一样就(1)依次类推
							int nAdd =0;
							String strTemp = strSaveFile;
							int pos = strSaveFile.lastIndexOf(".");
							// If the last dot is missing or lies in the directory part, the
							// counter goes at the end of the name. For example,
							// "D:\\pics\\IMG.JPG" becomes "D:\\pics\\IMG(1).JPG", while
							// "D:\\my.dir\\IMG" becomes "D:\\my.dir\\IMG(1)".
							if (pos <= strSaveFile.lastIndexOf("\\")) pos = strSaveFile.length();   //文件名没有扩展名
							File newFile = new File(strSaveFile);
							boolean bExists = false;
							// Tries IMG(1), IMG(2) and so on until a name is free. It stops early,
							// marking the file as present, when an existing file's length equals
							// the reported size.
							while ((newFile.isFile() && newFile.exists()))//依次类推+(1),+(2),+(3)
							{
								//检查大小是否一致
								Double a = Double.valueOf(newFile.length());
								Double b = Double.valueOf(totalSize);
								if (a.equals(b)) {
									bExists = true;
									break; //已在上面存在了，就不下了。
								}
								strTemp = strSaveFile.substring(0, pos) + "(" + String.valueOf(++nAdd) + ")" + strSaveFile.substring(pos);
								newFile = new File(strTemp);
							}

							//检查下载列表里有没有
							if(!bExists)
							{
								// A free name on disk is still skipped if the download list
								// already holds that path with the same size.
								if(ParentFrame.jPanel_DownloadMng.inDownloadingList(strTemp, Double.valueOf(totalSize)))
								{
									bExists = true;
								}
							}

							// A row is added only for files neither on disk with the same size nor
							// already queued. Columns 0 and 1 get Images and column 4 the integer
							// 0, which DownloadingTableCellRenderer draws as icons and a progress
							// bar. The displayed name is taken from the final path, so it shows
							// any "(n)" suffix.
							if(!bExists){
								if (strTemp != null) {
									strSaveFile = strTemp;
									strFileName = strSaveFile.substring(strSaveFile.lastIndexOf("\\") + 1, strSaveFile.length());
								}

								///////////////////////////////////////////////////////////
								tableModel.addRow(new Object[]{
									image_status, 
									image_thumbs, 
									strFileName, //名称
									strTotalSize,
									0, //完成百分比
									strRemainTime, //剩余时间
									strSpeed, //速度
									"2", //状态
									strThumbsURL, //缩略图地址
									strFileURL, //文件地址
									strSaveFile, //保存地址
									strCreateTime, //文件创建时间
									strDownloadTime, //下载时间
									totalSize,//总大小
									"0",
									strFileType
								});

								DefaultListModel tableClassModel = (DefaultListModel)(ParentFrame.jPanel_DownloadMng.jList_DownloadClass.getModel());
								// Rewrites the first entry of the class list with the table's
								// current row count, using a pattern from the resource bundle.
								String strClass = String.format(ezSharePCFrame.bundle.getString("正在下载(数)"), tableModel.getRowCount());
								tableClassModel.set(0, strClass);
							}

						}

						//保存到列表文件里
						ParentFrame.jPanel_DownloadMng.SaveData();
						//保存最后时间
						ParentFrame.jPanel_ProductSet.maxTime = lMaxTime;
						// These values are stored only after every row has been added. A failure
						// earlier in the pass therefore leaves them unchanged for the next
						// shareUpdate call.
						ParentFrame.jPanel_ProductSet.strLastFileName = strTmpFileName;

						ParentFrame.jPanel_ProductSet.SaveData();

						


						//////////////////////////////////////////////////
						if(ParentFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowHeight() * ParentFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowCount() > 970){
							// Once the total row height passes 970, the preferred height is set to
							// cover every row. For example, 33 rows at 30 pixels gives 990, which
							// exceeds 970, so the preferred height becomes 990.
							ParentFrame.jPanel_DownloadMng.jTable_DownloadingList.setPreferredSize(new Dimension(ParentFrame.jPanel_DownloadMng.jTable_DownloadingList.getWidth(), ParentFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowCount() * ParentFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowHeight()));
							ParentFrame.jPanel_DownloadMng.jTable_DownloadingList.validate();
						}

					}
				}
				catch(Exception e)
				{

				}
				
			}
		}
	}

}
