/*
 * Runs one job that queues a whole share folder for download. Init supplies the frame, the file
 * count, the folder, its number, the page size and the target directory. run fetches the folder
 * page by page through shareFiles. It adds each file that is neither on disk with the same size
 * nor already queued as a waiting row, using the same renaming rules as the push check. It saves
 * the list only when a program path and MAC are set, and ends by constructing a MyJDialog.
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
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class DownloadDirThread implements Runnable {
	private ezSharePCFrame ezFrame;
	/**
	 * The total file count, used only to work out how many pages to fetch.
	 */
	private int nFCount;
	private String strFolder;          
	private int nFolder;
	/**
	 * Files per page; it must be above zero, since run divides by it.
	 */
	private int nCountOnePage;
	private String strDownloadDir;

	public DownloadDirThread(){
		
	}

	/**
	 * Must be called before run; the values are copied into the fields that run reads.
	 */
	public void Init(ezSharePCFrame frame,
			int nFCount,
			String strFolder,
			int nFolder,
			int nCountOnePage,
			String strDownloadDir) {
		ezFrame = frame;
		this.nFCount = nFCount;
		this.strFolder = strFolder;
		this.nFolder = nFolder;
		this.nCountOnePage = nCountOnePage;
		this.strDownloadDir = strDownloadDir;
	}

	/**
	 * Keeps the text after the last '/' or '\\', or the whole name when there is neither.
	 */
	private static String baseName(String name) {
		int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return name.substring(sep + 1);
	}

	


	@Override
	public void run() {
		//右表内容,下载列表
		JTable jTable_DownloadingList = ezFrame.jPanel_DownloadMng.GetDownloadinglist();
		DefaultTableModel tableModel = (DefaultTableModel) (jTable_DownloadingList.getModel());
		Image image_status = null;
		Image image_thumbs = null;
		DateFormat df = DateFormat.getDateTimeInstance(); 
		String strDownloadTime ="";
		// A single timestamp is taken once and shared by every row this job adds.
		strDownloadTime = df.format(new Date());
		// Rounds up. For example, 25 files at 10 per page gives 2 pages plus 1 for the remainder,
		// so 3 pages.
		int nPageCount = nFCount / nCountOnePage;
		if (nFCount % nCountOnePage > 0)
			nPageCount += 1;


		List<EZFile> curDirEZFile = null;
		// Pages are numbered from 1 up to and including nPageCount.
		for (int i = 1; i <= nPageCount; i++) {
			//按页取目录下的文件
			if (curDirEZFile != null) {
				curDirEZFile.clear();
			}
			if (curDirEZFile == null) {
				curDirEZFile = new ArrayList<EZFile>();
			}
			EZShare.shareFiles(strFolder, nFolder, i, nCountOnePage, 0, curDirEZFile);

			for (int j = 0; j < curDirEZFile.size(); j++) {
				//在队列里的文件
				image_status = null;
				image_thumbs = null;

				//状态图
				image_status = new javax.swing.ImageIcon(getClass().getResource("/res/download_wait.png")).getImage();		

				String strFileName = curDirEZFile.get(j).getName(); 
				// RAW files get the type1 icon, videos type3, and everything else type2.
				if(EZShare.isRAW(strFileName))
					image_thumbs = new javax.swing.ImageIcon(getClass().getResource("/res/download_type1.png")).getImage();
				else if (EZShare.isVideo(strFileName))
					image_thumbs = new javax.swing.ImageIcon(getClass().getResource("/res/download_type3.png")).getImage();
				else
					image_thumbs = new javax.swing.ImageIcon(getClass().getResource("/res/download_type2.png")).getImage();

				String totalSize = String.valueOf(curDirEZFile.get(j).getSize());
				String strTotalSize = ezFrame.jPanel_DownloadMng.formatSize(Double.valueOf(totalSize));
				String strThumbsURL = curDirEZFile.get(j).getThumbURL();
				String strFileURL = curDirEZFile.get(j).getImgURL();
				String strSaveFile = strDownloadDir + "\\" +  baseName(strFileName); 
				String strCreateTime = curDirEZFile.get(j).getCreateTime();
				String strFileType = curDirEZFile.get(j).getType().toString();


				String strRemainTime = "";
				String strSpeed="";




				//检查文件是否存在，如果存在并大小一样就不下了，如果存在大小不一样就(1)依次类推
				int nAdd =0;
				String strTemp = strSaveFile;
				int pos = strSaveFile.lastIndexOf(".");
				// A missing dot, or one in the directory part, puts the "(n)" counter at the end
				// of the name instead of before the extension.
				if (pos <= strSaveFile.lastIndexOf("\\")) pos = strSaveFile.length();   //文件名没有扩展名
				File newFile = new File(strSaveFile);
				boolean bExists = false;
				// Counts up through "(1)", "(2)" and so on until the name is free. It stops early,
				// marking the file as present, when an existing file's length equals the reported
				// size.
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
					// Skips a file whose path and size are already in the download list, even if
					// the name is free on disk.
					if(ezFrame.jPanel_DownloadMng.inDownloadingList(strTemp, Double.valueOf(totalSize)))
					{
						bExists = true;
					}
				}

				// Columns 0 and 1 hold Images and column 4 the integer 0, matching what the
				// download renderer expects. The shown name is taken from the final path, so it
				// keeps any "(n)" suffix.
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


					DefaultListModel tableClassModel = (DefaultListModel)(ezFrame.jPanel_DownloadMng.jList_DownloadClass.getModel());
					String strClass = String.format(ezSharePCFrame.bundle.getString("正在下载(数)"), tableModel.getRowCount());
					// The first entry of the class list shows the updated row count through a
					// bundle pattern.
					tableClassModel.set(0, strClass);
				}

			}

			//////////////////////////////////////////////////
			if(jTable_DownloadingList.getRowHeight() * jTable_DownloadingList.getRowCount() > 970){
				// Runs after each page, so the preferred height keeps up as rows are added. With
				// 25-pixel rows, for example, 39 rows come to 975, which is over 970, so the
				// preferred height becomes 975.
				jTable_DownloadingList.setPreferredSize(new Dimension(jTable_DownloadingList.getWidth(), jTable_DownloadingList.getRowCount() * jTable_DownloadingList.getRowHeight()));
				jTable_DownloadingList.validate();
			}


		}


		// Without a program path or a MAC, nothing is saved, and the new rows live only in the
		// table.
		if((ezFrame.strProgramPath==null) || (ezFrame.strProgramPath.isEmpty())
				|| (ezFrame.strMac==null) || (ezFrame.strMac.isEmpty()))
		{

		}
		else //保存到列表文件里
		{
			ezFrame.jPanel_DownloadMng.SaveData();
		}

		// Constructed last, after all pages and the save, with the frame and a bundle message.
		MyJDialog dlg= new MyJDialog(ezFrame, ezSharePCFrame.bundle.getString("已加入下载队列"));
	}

}
