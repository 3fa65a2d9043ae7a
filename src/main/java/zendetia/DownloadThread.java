/*
 * Runs a background queue that copies files listed in the download-manager table from HTTP URLs
 * into local files, resuming each from a saved byte offset. Init must run first, since run reaches
 * every table, label and flag through the frame it stores. run loops until the frame's exit flag
 * is set: it idles about five seconds, then walks the downloading rows, streams each into a .tmp
 * file and renames it once complete. Finished or lost files become rows of the downloaded table,
 * and SaveData is called after each change. The public nDeleteFlag and nContinuePos fields let
 * other threads pause the scan and choose where it resumes.
 */
package zendetia;

import com.lz.share.EZShare;

import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;

/**
 * Init sets the frame that run dereferences at once, so it has to be called before the instance is
 * started on a Thread.
 */
public class DownloadThread implements Runnable {
    /**
     * Frame whose panels hold both table models, the three prompt labels and thumbnail panels, the
     * exit flag, the stored strMac and GetMac; it stays null until Init.
     */
    private ezSharePCFrame ezFrame;
    
    /**
     * Stream of the transfer in progress, kept in a field so every catch and finally block can
     * close it; each close sets it back to null, so repeated cleanup does nothing.
     */
    private InputStream iStream;
    
    /**
     * Pause handshake shared with other threads: another thread writes 1 to ask for a stop, this
     * thread answers by writing 2 at its next check and then sleeps in 200 ms steps until the
     * value is changed away from 2. When the request arrives mid-transfer, the stream and .tmp
     * file are closed before the 2 is written.
     */
    public int nDeleteFlag=0;
    
    /**
     * Row index the scan jumps to after a handshake that happens inside the row loop; it is copied
     * into i without a range check, so a value equal to the row count ends the current scan.
     */
    public int nContinuePos=-1;
    
    /**
     * Stores the frame and puts the /res/logo.png image on the thumbnail panels of
     * jPanel_DownloadMng, jPanel_CardPhoto and jPanel_ProductSet; showPromptThumb replaces it for
     * each file that starts.
     */
    public void Init( ezSharePCFrame ezFrame )
    {
        this.ezFrame = ezFrame;
        
        ((MyPanel)ezFrame.jPanel_DownloadMng.jPanel_PromptThumb)
                .setIcon(new ImageIcon(getClass().getResource("/res/logo.png")).getImage());
        ((MyPanel)ezFrame.jPanel_CardPhoto.jPanel_PromptThumb)
                .setIcon(new ImageIcon(getClass().getResource("/res/logo.png")).getImage());
        ((MyPanel)ezFrame.jPanel_ProductSet.jPanel_PromptThumb)
                .setIcon(new ImageIcon(getClass().getResource("/res/logo.png")).getImage());
    }
    
    /**
     * Puts the loading animation on one thumbnail panel, then hands the thumbnail URL to a new
     * ShowThumbThread started on its own Thread, so the download loop does not wait for the image.
     * run calls this once per panel, so each file that starts spawns three threads that receive
     * the same URL.
     */
    private void showPromptThumb(MyPanel jLabelThumb,String URL) {
        jLabelThumb.setIcon(new ImageIcon(getClass().getResource("/res/pic_loading.gif")).getImage());
        
        ShowThumbThread SIThread = new ShowThumbThread();
        if( SIThread == null ){
            return;
        }
        // The first and last arguments are ShowThumbThread's own settings; this class always
        // passes true and null.
        SIThread.Init( true, URL, jLabelThumb, null );
        Thread t1 = new Thread(SIThread);
        if( t1 == null ){
            return;
        }
        t1.start();
    }
    
    /**
     * Transfers at most one file at a time, one row after another in table order; oSavedFile is
     * local to this method while the stream lives in the iStream field.
     */
    @Override
    @SuppressWarnings("ConvertToStringSwitch")
    public void run() {
        RandomAccessFile oSavedFile = null;
        // One read from the stream takes up to 500*1024 = 512,000 bytes. The HEAD size check also
        // uses BUFFER_SIZE*2.048 = 1,048,576, treating the link as one MiB per second for a first
        // time estimate.
        final int BUFFER_SIZE = 500*1024;
        String strMac;
        // Downloading-table columns used below: 0 status icon, 2 file name, 3 size text, 4
        // percent, 5 remaining time, 6 speed, 7 status code, 8 thumbnail URL, 9 download URL, 10
        // local path, 11 create time, 13 byte size and 14 downloaded bytes (both decimal strings),
        // 15 file type.
        DefaultTableModel tableModel = (DefaultTableModel) ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getModel();
        // Rows added here have twelve columns: status icon, type icon, name, size text, finish
        // time, status code ("2" done, "3" lost), thumbnail URL, download URL, local path, create
        // time, byte size and file type.
        DefaultTableModel downloadedTableModel=(DefaultTableModel) ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getModel();

        // Cleared once at start; every later path that closes the stream sets it back to null.
        iStream=null;
        // Ends only through a return on the exit flag or an interrupt in the idle phase; an
        // exception inside a scan is logged by the catch at the bottom and the loop starts over.
        while (true) {
            // Shows the downloading and downloaded row counts through the bundle's count format,
            // with the same text on all three panels.
            ezFrame.jPanel_CardPhoto.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示数更新"),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
            ezFrame.jPanel_DownloadMng.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示数更新"),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
            ezFrame.jPanel_ProductSet.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示数更新"),tableModel.getRowCount(),downloadedTableModel.getRowCount()));

            // Checked before and after every idle sleep, so a shutdown is honored within about a
            // second.
            if( ezFrame.bExitThread ) {
                return;
            }
            
            // Answers a pending handshake before idling; the inner loop polls every 200 ms until
            // another thread moves the flag off 2.
            if( nDeleteFlag == 1 ) {
                nDeleteFlag = 2;
                while( nDeleteFlag==2 )
                {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ex) {
                        // An interrupt during this wait is only logged and the wait goes on,
                        // unlike the idle phase's catch, which stops the thread.
                        Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
            
            // Idle phase: five one-second sleeps, each followed by the same exit and handshake
            // checks, so the queue is scanned about every five seconds while shutdown and pause
            // requests still get an answer within a second.
            try {
                Thread.sleep(1000);
                
                if( ezFrame.bExitThread ) {
                    return;
                }

                if( nDeleteFlag == 1 ) {
                    nDeleteFlag = 2;
                    while( nDeleteFlag==2 )
                    {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }

                Thread.sleep(1000);

                if( ezFrame.bExitThread ) {
                    return;
                }
            
                if( nDeleteFlag == 1 ) {
                    nDeleteFlag = 2;
                    while( nDeleteFlag==2 )
                    {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }

                Thread.sleep(1000);
                
                if( ezFrame.bExitThread ) {
                    return;
                }
            
                if( nDeleteFlag == 1 ) {
                    nDeleteFlag = 2;
                    while( nDeleteFlag==2 )
                    {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }

                Thread.sleep(1000);
                
                if( ezFrame.bExitThread ) {
                    return;
                }
            
                if( nDeleteFlag == 1 ) {
                    nDeleteFlag = 2;
                    while( nDeleteFlag==2 )
                    {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }

                Thread.sleep(1000);
                
                if( ezFrame.bExitThread ) {
                    return;
                }
            
                if( nDeleteFlag == 1 ) {
                    nDeleteFlag = 2;
                    while( nDeleteFlag==2 )
                    {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }
            }catch (InterruptedException x) {
                // Restores the interrupt status that sleep cleared and ends the thread, so
                // interrupting it here also stops the loop.
                Thread.currentThread().interrupt();
                return;
            }


            // The whole scan runs under this try, so anything that escapes a row, such as a second
            // failure to open the .tmp file, abandons the scan and is logged at the bottom before
            // the next idle phase.
            try {   
                // 行号只在跳过或暂停时前进；下载结束后该行被删除，行号不变
                for( int i = 0; i < tableModel.getRowCount(); ) {
                    // Leaves the scan; the enclosing while then returns at its first exit check.
                    if( ezFrame.bExitThread ) {
                        break;
                    }

                    // Handshake between rows: after the wait, i is replaced by nContinuePos, so
                    // the other thread decides which row the scan resumes at.
                    if( nDeleteFlag == 1 ) {
                        nDeleteFlag = 2;
                        while( nDeleteFlag==2 )
                        {
                            // An interrupt here is not caught locally; it ends the scan through
                            // the catch at the bottom, which logs it, and the while loop goes on.
                            Thread.sleep(200);
                        }
                        i = nContinuePos;
                        continue;
                    }

                    // Refreshed once per row so the counts follow rows removed by earlier
                    // iterations.
                    ezFrame.jPanel_CardPhoto.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示数更新"),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
                    ezFrame.jPanel_DownloadMng.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示数更新"),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
                    ezFrame.jPanel_ProductSet.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示数更新"),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
                    
                    // GetMac is re-read for every row; a null or empty result sets each
                    // downloading (1) or waiting (2) row to status 5 with the Wi-Fi failure icon
                    // and ends the scan until the next idle phase.
                    strMac=ezFrame.GetMac();
                    if( strMac==null||strMac.isEmpty() ) {
                        for( int j = 0; j < tableModel.getRowCount(); j++ ){
                            String strStatus1=(String)tableModel.getValueAt(j, 7);
                            if( strStatus1.equals("1")||strStatus1.equals("2") ){
                                tableModel.setValueAt("5", j, 7);                              
                                Image image_status=null;
                                image_status = new ImageIcon(getClass().getResource("/res/wififailed.png")).getImage();           
                                tableModel.setValueAt(image_status, j, 0);

                            }           
                        }
                        
                        // Saved before the break so the status 5 rows are stored even though
                        // nothing was transferred.
                        ezFrame.jPanel_DownloadMng.SaveData();
                        break;
                    }

                    // A reachable MAC that differs from the frame's stored strMac is handled like
                    // no MAC at all; when the stored strMac is null or empty, any non-empty MAC
                    // passes.
                    if( strMac!=null && !strMac.isEmpty() && (strMac!=null&&!strMac.isEmpty()) && (ezFrame.strMac==null||ezFrame.strMac.isEmpty())==false && strMac.equals(ezFrame.strMac)==false ) {
                        for( int j = 0; j < tableModel.getRowCount(); j++ ){
                            String strStatus1=(String)tableModel.getValueAt(j, 7);
                            if( strStatus1.equals("1")||strStatus1.equals("2") ){
                                tableModel.setValueAt("5", j, 7);
                                Image image_status=null;
                                image_status = new ImageIcon(getClass().getResource("/res/wififailed.png")).getImage();           
                                tableModel.setValueAt(image_status, j, 0);             
                            }           
                        }

                        ezFrame.jPanel_DownloadMng.SaveData();
                        break;
                    }

                    //网络恢复，等待中的文件重新排队
                    for( int j = 0; j < tableModel.getRowCount(); j++ ){
                        String strStatus1=(String)tableModel.getValueAt(j, 7);
                        if( strStatus1.equals("5") ){
                            tableModel.setValueAt("2", j, 7);
                            Image image_status=null;
                            image_status = new ImageIcon(getClass().getResource("/res/download_wait.png")).getImage();
                            tableModel.setValueAt(image_status, j, 0);
                        }
                    }
                
                    // Status codes used in this file: 0 paused by the user, 1 downloading, 2
                    // waiting, 3 lost, 4 file could not be created, 5 connection lost.
                    String strStatus=(String)tableModel.getValueAt(i, 7);

                    // Column 10 is the final path; data is written to the same path plus .tmp
                    // until the file is complete.
                    String strLocalFile=(String)tableModel.getValueAt( i, 10 );
                    String strDownloadURL=(String)tableModel.getValueAt( i, 9 );                    

                    // Rows that are paused, lost, failed or disconnected only advance i; 1 and 2
                    // are the only codes that start a transfer.
                    if( strStatus.equals("0") || strStatus.equals("3") || strStatus.equals("4") || strStatus.equals("5") ) {
                        i++;
                        continue;
                    }

                    if( strStatus.equals("1") || strStatus.equals("2") ) {
                        // Prompt text for a starting file combines its name with both row counts.
                        ezFrame.jPanel_CardPhoto.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示添加文件"),tableModel.getValueAt(i, 2),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
                        ezFrame.jPanel_DownloadMng.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示添加文件"),tableModel.getValueAt(i, 2),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
                        ezFrame.jPanel_ProductSet.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示添加文件"),tableModel.getValueAt(i, 2),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
                        
                        // Column 8 holds the thumbnail URL; one loader thread is started per
                        // panel.
                        showPromptThumb((MyPanel)ezFrame.jPanel_DownloadMng.jPanel_PromptThumb, (String)tableModel.getValueAt(i, 8));
                        showPromptThumb((MyPanel)ezFrame.jPanel_CardPhoto.jPanel_PromptThumb, (String)tableModel.getValueAt(i, 8));
                        showPromptThumb((MyPanel)ezFrame.jPanel_ProductSet.jPanel_PromptThumb, (String)tableModel.getValueAt(i, 8));                        

                        // Marked downloading before any network call; the failure paths later
                        // overwrite it with 3, 4 or 5.
                        tableModel.setValueAt("1", i, 7);
                        Image image_status1=null;
                        image_status1 = new ImageIcon(getClass().getResource("/res/downloading_ing.png")).getImage();           
                        tableModel.setValueAt(image_status1, i, 0);

                        // 初始化读取响应的文件
                        try{
                            // Opened read-write without truncation, so bytes from an earlier
                            // attempt stay in place for resuming. On failure the frame's download
                            // directory is created with any missing parents and the open is
                            // retried once; a second failure is thrown outside the inner try and
                            // ends the scan.
                            oSavedFile = new RandomAccessFile(strLocalFile+".tmp" ,"rw");
                        }catch( FileNotFoundException ex ){
                            File file = new File(ezFrame.jPanel_ProductSet.downloadDir); 
                            file.mkdirs();
                            oSavedFile = new RandomAccessFile(strLocalFile+".tmp" ,"rw");
                        }
                        try {
                            Double lSize = 0.0;
                            // Recomputed from the two sizes below before any read.
                            long nNeedDown = BUFFER_SIZE;
                            Double lDSize = 0.0;

                            // Byte size recorded when the row was queued; compared with the
                            // server's current length to choose between resuming and restarting.
                            String strFileByteSize = (String)tableModel.getValueAt(i, 13);

                            //分析当前连接的文件大小是否和保存的文件大小一致。
                            HttpURLConnection httpc=null;
                            URL url=null;
                            // HEAD probe with a 3 s connect and 10 s read timeout that reads
                            // Content-Length and the status code, then disconnects before any body
                            // is fetched.
                            try {
                                 url= new URL(strDownloadURL);
                                 httpc = (HttpURLConnection) url.openConnection();
                                 httpc.setRequestProperty( "Content-type",  "application/x-java-serialized-object" );
                                 httpc.setRequestMethod("HEAD");
                                 httpc.setConnectTimeout(3000);
                                 httpc.setReadTimeout(10000);
                                 // getContentLength gives -1 when the header is absent; the value
                                 // is kept as a decimal string to match column 13.
                                 String strGetTotalSize = String.valueOf(httpc.getContentLength());
                                 int nCode=httpc.getResponseCode();
                                 httpc.disconnect();
                                 httpc=null;
                                 url=null;
                                 // Only a 200 answer can change the saved size; with any other
                                 // code, or an exception below, the recorded size and offset are
                                 // used unchanged.
                                 if(nCode==200){
                                    // Sizes are compared as Double values of the strings, so
                                    // "1000" and "1000.0" count as equal. A different length
                                    // restarts the file: the new size, a zero offset and an
                                    // emptied .tmp file make the transfer begin at byte 0.
                                    if( !Double.valueOf(strFileByteSize).equals(Double.valueOf(strGetTotalSize)) )
                                    {
                                        strFileByteSize = strGetTotalSize;
                                        tableModel.setValueAt( strFileByteSize, i, 13);
                                        //文件已变，从头下载
                                        tableModel.setValueAt( "0", i, 14);
                                        // Truncating keeps no tail of the old file past the new
                                        // length, since writing restarts at offset 0.
                                        oSavedFile.setLength(0);

                                        String strTotalSize = ezFrame.jPanel_DownloadMng.formatSize(Double.valueOf(strFileByteSize).doubleValue());
                                        tableModel.setValueAt( strTotalSize, i, 3);
                                        
                                        // First estimate at one MiB per second: 10,485,760 bytes /
                                        // 1,048,576 = 10 seconds. The size is parsed with
                                        // Integer.valueOf, so it has to fit in an int.
                                        int remainSecond = (int)((Integer.valueOf(strFileByteSize)).intValue()/(BUFFER_SIZE*2.048));
                                        // Seconds are split into hours, minutes and seconds for
                                        // the bundle format, e.g. 3725 gives 1, 2 and 5.
                                        String strRemainTime = String.format(ezSharePCFrame.bundle.getString("时分秒"),remainSecond/3600,(remainSecond%3600)/60,(remainSecond%3600)%60);
                                        tableModel.setValueAt( strRemainTime, i, 5);
                                    }
                                }
                            } catch (FileNotFoundException e1){
                                e1.printStackTrace();
                                // A FileNotFoundException from the probe sets the shared
                                // EZShare.lostFile flag, which the null-stream branch below reads
                                // to tell a missing file from a lost connection.
                                EZShare.lostFile=true;
                                
                                if (iStream!=null){
                                    iStream.close();
                                    iStream=null;
                                }
                                
                                if( httpc != null ){
                                    httpc.disconnect();
                                    httpc = null;
                                }
                                                                
                                url=null;
                            } catch (Exception e){
                                // Any other probe failure is logged and the transfer still goes
                                // ahead with the recorded size and offset.
                                e.printStackTrace();
                                if (iStream!=null){
                                    iStream.close();
                                    iStream=null;
                                }
                                
                                if( httpc != null ){
                                    httpc.disconnect();
                                    httpc = null;
                                }
                                
                                url=null;
                            }

                            String strDownloadedSize = (String)tableModel.getValueAt(i, 14);
                            // lSize and lDSize come from columns 13 and 14; their difference is
                            // what remains to fetch.
                            lSize = Double.valueOf(strFileByteSize);
                            lDSize = Double.valueOf(strDownloadedSize);

                            nNeedDown = (long)(lSize - lDSize);

                            // A saved offset at or past the size, e.g. 1000 of 1000 bytes, is not
                            // resumed: the whole file is fetched again from offset 0.
                            if( nNeedDown <= 0 ) {

                                nNeedDown = (long)(double)lSize;
                                lDSize = (double)(0);
                            }
                            // 将要下载的文件写到保存在保存路径下的文件中
                            byte[] oneDownData = new byte[BUFFER_SIZE];
                            // Set when the read loop stops for a user pause or a handshake rather
                            // than at end of data.
                            boolean bPause=false;
                            // The exit checks around shareDownload close both handles and leave
                            // the scan without touching the row, which keeps status 1.
                            if( ezFrame.bExitThread ) {
                                try {
                                    if (iStream!=null){
                                        iStream.close();
                                        iStream=null;
                                    }
                                    if (oSavedFile!=null){
                                        oSavedFile.close();
                                        oSavedFile=null;
                                    }
                                } catch (IOException ex) {
                                    Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                break;
                            }
                            // Opens the body through EZShare with the resume offset lDSize and
                            // lSize-1; a null result means no stream could be opened.
                            iStream = EZShare.shareDownload(strDownloadURL,lDSize,lSize-1);
                            //即刻停止更新
                            if( ezFrame.bExitThread ) {
                                try {
                                    if (iStream!=null){
                                        iStream.close();
                                        iStream=null;
                                    }
                                    if (oSavedFile!=null){
                                        oSavedFile.close();
                                        oSavedFile=null;
                                    }
                                } catch (IOException ex) {
                                    Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                break;
                            }
                            //判断是否成功
                            if( iStream == null ) {
                                ((MyPanel)ezFrame.jPanel_DownloadMng.jPanel_PromptThumb).setIcon(null);
                                ((MyPanel)ezFrame.jPanel_CardPhoto.jPanel_PromptThumb).setIcon(null);
                                ((MyPanel)ezFrame.jPanel_ProductSet.jPanel_PromptThumb).setIcon(null);
                                //判断是否是没有找到文件
                                strMac=ezFrame.GetMac();
                                // With no stream, a lost-file flag while the same device is still
                                // reachable means the file is gone from the source: the .tmp is
                                // deleted and the row moves to the downloaded table with status 3.
                                // The inner strMac null and empty tests are already false here, so
                                // only the stored-MAC part decides.
                                if( EZShare.lostFile && strMac!=null && !strMac.isEmpty() && (strMac==null||strMac.isEmpty()||ezFrame.strMac==null||ezFrame.strMac.isEmpty()||strMac.equals(ezFrame.strMac)) ) {
                                    if (iStream!=null){
                                        iStream.close();
                                        iStream=null;
                                    }                                        
                                    if (oSavedFile!=null){
                                        oSavedFile.close();
                                        oSavedFile=null;
                                    }
                                
                                    // The partial data is discarded, so any later download of this
                                    // file starts from zero.
                                    File srcFile = new File(strLocalFile+".tmp");
                                    srcFile.delete();

                                    Image image_status=null;
                                    Image image_thumbs = null;

                                    image_status = new ImageIcon(getClass().getResource("/res/download_cardfilelose.png")).getImage();

                                    String strFileName = (String)tableModel.getValueAt(i, 2);
                                    // Type icon chosen by EZShare's RAW and video checks on the
                                    // file name; every other name gets the third icon.
                                    if( EZShare.isRAW(strFileName) ) {
                                        image_thumbs = new ImageIcon(getClass().getResource("/res/download_type1.png")).getImage();
                                    }
                                    else if( EZShare.isVideo(strFileName) ){
                                        image_thumbs = new ImageIcon(getClass().getResource("/res/download_type3.png")).getImage();
                                    }
                                    else {

                                        image_thumbs = new ImageIcon(getClass().getResource("/res/download_type2.png")).getImage();
                                    }
                                    String strFileSize = (String)tableModel.getValueAt(i, 3);          

                                    //被移走时间
                                    DateFormat df=DateFormat.getDateTimeInstance();
                                    // Time the row left the queue, in the default locale's
                                    // date-time format.
                                    String strOverTime = df.format(new Date());

                                    //被移走
                                    String strOverStatus="3";

                                    String strThumbsURL = (String)tableModel.getValueAt( i, 8 );
                                    String strCreateTime = (String)tableModel.getValueAt( i, 11 );
                                    String strFileType = (String)tableModel.getValueAt( i, 15 );                                        
                                    // Column order matches the downloaded-table notes at the top
                                    // of run; strFileByteSize is the size after the HEAD check.
                                    downloadedTableModel.addRow(new Object[]{ image_status, image_thumbs,strFileName, strFileSize, strOverTime, strOverStatus, strThumbsURL, strDownloadURL, strLocalFile, strCreateTime, strFileByteSize, strFileType });

                                    DefaultListModel tableClassModel=(DefaultListModel)ezFrame.jPanel_DownloadMng.jList_DownloadClass.getModel();
                                    String strClass = String.format(ezSharePCFrame.bundle.getString("下载完成(数)"), downloadedTableModel.getRowCount() );
                                    // Entry 1 of the category list shows the downloaded count and
                                    // entry 0 the downloading count; both are rewritten whenever a
                                    // row moves.
                                    tableClassModel.set(1, strClass );

                                    // When the rows need more than 970 pixels the preferred height
                                    // becomes rows times row height so the surrounding view can
                                    // scroll, e.g. 20 rows of 50 pixels give 1000; below that the
                                    // preferred size is left alone.
                                    if( ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getRowHeight()*ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getRowCount()>970 ) {
                                        ezFrame.jPanel_DownloadMng.jTable_DownloadedList.setPreferredSize(new Dimension(ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getWidth(),ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getRowCount()*ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getRowHeight()));
                                        ezFrame.jPanel_DownloadMng.jTable_DownloadedList.validate();
                                    }

                                    // Removing row i shifts the next row into index i, which is
                                    // why the continue below does not advance i.
                                    tableModel.removeRow(i);
                                    if( ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowHeight()*ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowCount()>970 ) {
                                        ezFrame.jPanel_DownloadMng.jTable_DownloadingList.setPreferredSize(new Dimension(ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getWidth(),ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowCount()*ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowHeight()));
                                        ezFrame.jPanel_DownloadMng.jTable_DownloadingList.validate();
                                    }

                                    tableClassModel=(DefaultListModel)ezFrame.jPanel_DownloadMng.jList_DownloadClass.getModel();
                                    strClass = String.format(ezSharePCFrame.bundle.getString("正在下载(数)"), tableModel.getRowCount() );
                                    tableClassModel.set(0, strClass );
                                    
                                    if (oSavedFile!=null){
                                        oSavedFile.close();
                                        oSavedFile=null;
                                    }                                        
                                    ezFrame.jPanel_DownloadMng.SaveData();
                                    // Goes to the next iteration with the same i; the finally
                                    // below still runs and finds both handles already null.
                                    continue;
                                }else{
                                    // Otherwise the failure is put down to the connection: every
                                    // downloading or waiting row goes to status 5, and the break
                                    // after this branch ends the scan until the idle phase has
                                    // passed.
                                    for( int j = 0; j < tableModel.getRowCount(); j++ ){
                                        String strStatus1=(String)tableModel.getValueAt(j, 7);
                                        if( strStatus1.equals("1")||strStatus1.equals("2") ){
                                            tableModel.setValueAt("5", j, 7);
                                            Image image_status=null;
                                            image_status = new ImageIcon(getClass().getResource("/res/wififailed.png")).getImage();           
                                            tableModel.setValueAt(image_status, j, 0);
                                        }           
                                    }
                                    
                                    ezFrame.jPanel_DownloadMng.SaveData();
                                }
                                break;
                            }
                            // 从已下载的位置继续写入
                            long offset = (long)(double)(lDSize);
                            // Writing resumes at the saved offset, appending to the bytes already
                            // in the .tmp file; offset then tracks the absolute position in the
                            // file.
                            oSavedFile.seek(offset);
                            int read=0;
                            // begintime and endtime bound the current speed window, and ePos
                            // counts the bytes read inside it.
                            long begintime=System.currentTimeMillis();
                            long endtime=System.currentTimeMillis() ;
                            long ePos=0;

                            // Local record of a shutdown seen during the transfer, so both handles
                            // are closed before the scan is left.
                            boolean bExitThread=false;
                            // 开始循环以流的形式读取
                            while( (read=iStream.read(oneDownData, 0, BUFFER_SIZE)) != -1 && read != 0 ) {
                                if( ezFrame.bExitThread ) {
                                    bExitThread=true;
                                    break;
                                }
                                // Each chunk is written before any pause or handshake is honored,
                                // and column 14 is updated only after the write.
                                offset += read;
                                oSavedFile.write(oneDownData, 0, read);
                                // 计算进度条位置                                    
                                //表格更新下载状态。
                                if( tableModel.getValueAt(i, 7)=="2" ){
                                    // A row seen as waiting while its bytes are arriving is put
                                    // back to downloading with the downloading icon.
                                    tableModel.setValueAt("1", i, 7);
                                    
                                    Image image_status=null;
                                    image_status = new ImageIcon(getClass().getResource("/res/downloading_ing.png")).getImage();           
                                    tableModel.setValueAt(image_status, i, 0);
                                }

                                // Percent done uses double division, e.g. 262,144 of 1,048,576
                                // bytes gives 25; it goes to column 4 and into the prompt text for
                                // every chunk.
                                tableModel.setValueAt((int)((offset / lSize) * 100), i, 4);
                                ezFrame.jPanel_CardPhoto.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示全更新"),tableModel.getValueAt(i, 2),((int) ((offset / lSize) * 100)),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
                                ezFrame.jPanel_DownloadMng.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示全更新"),tableModel.getValueAt(i, 2),((int) ((offset / lSize) * 100)),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
                                ezFrame.jPanel_ProductSet.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示全更新"),tableModel.getValueAt(i, 2),((int) ((offset / lSize) * 100)),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
                                //计算速度与剩余时间。
                                //每1秒更新一次
                                if (endtime - begintime < 1000) {
                                    // Inside a window only bytes are added; the chunk that arrives
                                    // after the window passes one second is not counted in ePos,
                                    // and the next window starts empty.
                                    endtime = System.currentTimeMillis();
                                    ePos+=read;
                                }else{
                                    // Bytes per second over the window, e.g. 2,097,152 bytes in
                                    // 1024 ms give 2,048,000, shown as 1.95 MB/s after two
                                    // divisions by 1024.
                                    Double speed=ePos/((endtime - begintime) / 1000.0);

                                    String strSpeed=new String("");
                                    // Unit by size: Byte/s below 1024, then KB/s, and MB/s from
                                    // 1024 KB/s up; the format pads to width 4 with two decimals
                                    // and a leading space.
                                    if( speed >= 1024 ) {
                                        Double tempSpeed = speed/1024.0;
                                        if( tempSpeed >= 1024 ) {
                                            tempSpeed = tempSpeed/1024.0;
                                            strSpeed = String.format("% 4.2f MB/s" , tempSpeed );
                                        }
                                        else {
                                            strSpeed = String.format("% 4.2f KB/s" , tempSpeed );

                                        }
                                    }
                                    else {
                                        strSpeed = String.format("% 4.2f Byte/s" , speed );
                                    }

                                    // Remaining seconds from the bytes left and the last window's
                                    // speed, truncated to int and split into hours, minutes and
                                    // seconds.
                                    int remainSecond = (int)((lSize-offset)/speed);
                                    String strRemainTime = String.format(ezSharePCFrame.bundle.getString("时分秒"),remainSecond/3600,(remainSecond%3600)/60,(remainSecond%3600)%60);
                                    tableModel.setValueAt(strRemainTime, i, 5);
                                    tableModel.setValueAt(strSpeed, i, 6);
                                    // Resets the window after each report, so speed and remaining
                                    // time refresh about once a second.
                                    begintime=System.currentTimeMillis();
                                    endtime=System.currentTimeMillis() ;
                                    ePos=0;
                                }

                                //按照读取多少个字存储
                                tableModel.setValueAt(String.valueOf(offset), i, 14 );

                                //完成保存
                                ezFrame.jPanel_DownloadMng.SaveData();
                                //被用户暂停
                                String strStatus1=(String)tableModel.getValueAt(i, 7);
                                // Status 0 set during the transfer stops it after the current
                                // chunk: the timing cells are cleared, i moves to the next row and
                                // bPause skips the completion steps, leaving the .tmp file and
                                // saved offset for a later resume.
                                if( strStatus1.equals("0") ) {
                                    ezFrame.jPanel_CardPhoto.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示数更新"),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
                                    ezFrame.jPanel_DownloadMng.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示数更新"),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
                                    ezFrame.jPanel_ProductSet.jLabel_PromptInfo.setText(String.format(ezSharePCFrame.bundle.getString("下载提示数更新"),tableModel.getRowCount(),downloadedTableModel.getRowCount()));
                                    
                                    bPause=true;

                                    tableModel.setValueAt( "", i, 5);
                                    tableModel.setValueAt( "", i, 6);

                                    i++;
                                    break;
                                }
                                else if( nDeleteFlag == 1 ) {
                                    // A handshake during the transfer closes both handles before
                                    // answering, so neither is open while the other thread works;
                                    // the scan then resumes at nContinuePos.
                                    if (iStream!=null){
                                        iStream.close();
                                        iStream=null;
                                    }
                                    if (oSavedFile!=null){
                                        oSavedFile.close();
                                        oSavedFile=null;
                                    }
                                    nDeleteFlag=2;
                                    while( nDeleteFlag==2 ) {
                                        Thread.sleep(200);
                                    }

                                    // bPause also covers this case so the completion steps are
                                    // skipped; i is whatever the other thread left in
                                    // nContinuePos.
                                    i = nContinuePos;

                                    bPause=true;
                                    break;
                                }
                                
                            }

                            // Closes both handles on every way out of the read loop; the later
                            // blocks find them null.
                            if (iStream!=null){
                                iStream.close();
                                iStream=null;
                            }
                            if (oSavedFile!=null){
                                oSavedFile.close();
                                oSavedFile=null;
                            }

                            // A shutdown seen during the transfer leaves the row as it is and ends
                            // the scan.
                            if( bExitThread ) {
                                try {
                                    if (iStream!=null){
                                        iStream.close();
                                        iStream=null;
                                    }
                                    if (oSavedFile!=null){
                                        oSavedFile.close();
                                        oSavedFile=null;
                                    }
                                } catch (IOException ex) {
                                    Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                break;
                            }

                            // A pause or handshake has already set i, so the scan goes on without
                            // the completeness check.
                            if( bPause ) {
                                try {
                                    if (iStream!=null){
                                        iStream.close();
                                        iStream=null;
                                    }
                                    if (oSavedFile!=null){
                                        oSavedFile.close();
                                        oSavedFile=null;
                                    }
                                } catch (IOException ex) {
                                    Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                continue;
                            }                    
                            
                            // 数据未下载完整
                            if( offset < lSize ) {
                                // The stream ended before lSize bytes: if the same device is still
                                // reachable the file is taken as removed from the source and moved
                                // out with status 3, as in the null-stream case; otherwise every
                                // active row is set to 5.
                                strMac=ezFrame.GetMac();
                                if( strMac!=null && !strMac.isEmpty() && ((strMac==null||strMac.isEmpty())||(ezFrame.strMac==null||ezFrame.strMac.isEmpty())||strMac.equals(ezFrame.strMac)) ) {
                                    if (iStream!=null){
                                        iStream.close();
                                        iStream=null;
                                    }                                        
                                    if (oSavedFile!=null){
                                        oSavedFile.close();
                                        oSavedFile=null;
                                    }
                                
                                    // Unlike a pause, this path deletes the partial .tmp data.
                                    File srcFile = new File(strLocalFile+".tmp");
                                    srcFile.delete();

                                    Image image_status=null;
                                    Image image_thumbs = null;

                                    image_status = new ImageIcon(getClass().getResource("/res/download_cardfilelose.png")).getImage();

                                    String strFileName = (String)tableModel.getValueAt(i, 2);
                                    if( EZShare.isRAW(strFileName) ) {
                                        image_thumbs = new ImageIcon(getClass().getResource("/res/download_type1.png")).getImage();
                                    }
                                    else if( EZShare.isVideo(strFileName) ){
                                        image_thumbs = new ImageIcon(getClass().getResource("/res/download_type3.png")).getImage();
                                    }
                                    else {

                                        image_thumbs = new ImageIcon(getClass().getResource("/res/download_type2.png")).getImage();
                                    }
                                    String strFileSize = (String)tableModel.getValueAt(i, 3);          

                                    //被移走时间
                                    DateFormat df=DateFormat.getDateTimeInstance();
                                    String strOverTime = df.format(new Date());

                                    //被移走
                                    String strOverStatus="3";

                                    String strThumbsURL = (String)tableModel.getValueAt( i, 8 );
                                    String strCreateTime = (String)tableModel.getValueAt( i, 11 );
                                    String strFileType = (String)tableModel.getValueAt( i, 15 );      
                                    downloadedTableModel.addRow(new Object[]{ image_status, image_thumbs,strFileName, strFileSize, strOverTime, strOverStatus, strThumbsURL, strDownloadURL, strLocalFile, strCreateTime, strFileByteSize, strFileType});  

                                    DefaultListModel tableClassModel=(DefaultListModel)ezFrame.jPanel_DownloadMng.jList_DownloadClass.getModel();
                                    String strClass = String.format(ezSharePCFrame.bundle.getString("下载完成(数)"), downloadedTableModel.getRowCount() );
                                    tableClassModel.set(1, strClass );

                                    if( ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getRowHeight()*ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getRowCount()>970 ) {
                                        ezFrame.jPanel_DownloadMng.jTable_DownloadedList.setPreferredSize(new Dimension(ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getWidth(),ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getRowCount()*ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getRowHeight()));
                                        ezFrame.jPanel_DownloadMng.jTable_DownloadedList.validate();
                                    }

                                    tableModel.removeRow(i);
                                    if( ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowHeight()*ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowCount()>970 ) {
                                        ezFrame.jPanel_DownloadMng.jTable_DownloadingList.setPreferredSize(new Dimension(ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getWidth(), ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowCount()*ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowHeight()));
                                        ezFrame.jPanel_DownloadMng.jTable_DownloadingList.validate();
                                    }

                                    tableClassModel=(DefaultListModel)ezFrame.jPanel_DownloadMng.jList_DownloadClass.getModel();
                                    strClass = String.format(ezSharePCFrame.bundle.getString("正在下载(数)"), tableModel.getRowCount() );
                                    tableClassModel.set(0, strClass );
                                }else{
                                    for( int j = 0; j < tableModel.getRowCount(); j++ ){
                                        String strStatus1=(String)tableModel.getValueAt(j, 7);
                                        if( strStatus1.equals("1")||strStatus1.equals("2") ){
                                            tableModel.setValueAt("5", j, 7);
                                            Image image_status=null;
                                            image_status = new ImageIcon(getClass().getResource("/res/wififailed.png")).getImage();           
                                            tableModel.setValueAt(image_status, j, 0);
                                        }           
                                    }
                                }
                                // Tables are saved for both outcomes; continue keeps i, since the
                                // row was either removed or set to 5.
                                ezFrame.jPanel_DownloadMng.SaveData();
                                continue;
                            }

                            //表格更新下载状态。
                            File srcFile = new File(strLocalFile+".tmp");
                            // Only a full-length file reaches this point; renaming the .tmp file
                            // onto strLocalFile is the commit step.
                            File newFile = new File(strLocalFile);
                            if( !srcFile.renameTo(newFile) ) {
                                //改不了名：留下临时文件，标为无法创建文件
                                tableModel.setValueAt("4", i, 7);
                                tableModel.setValueAt(new ImageIcon(getClass().getResource("/res/download_createfilefailed.png")).getImage(), i, 0);
                                // Status 4 is skipped by later scans, so the row stays listed with
                                // its .tmp file in place.
                                ezFrame.jPanel_DownloadMng.SaveData();
                                continue;
                            }

                            srcFile.delete();

                            // Progress shows 100 before the row moves, whatever the last rounded
                            // percentage was.
                            tableModel.setValueAt(100, i, 4);

                            Image image_status=null;
                            Image image_thumbs = null;

                            // Built like the lost-file row, but with the OK icon and status 2.
                            image_status = new ImageIcon(getClass().getResource("/res/download_ok.png")).getImage();

                            String strFileName = (String)tableModel.getValueAt(i, 2);
                            if( EZShare.isRAW(strFileName) ) {
                               image_thumbs = new ImageIcon(getClass().getResource("/res/download_type1.png")).getImage();
                            }
                            else if( EZShare.isVideo(strFileName) ){
                                image_thumbs = new ImageIcon(getClass().getResource("/res/download_type3.png")).getImage();
                            }
                            else {

                                image_thumbs = new ImageIcon(getClass().getResource("/res/download_type2.png")).getImage();
                            }
                           
                            String strFileSize = (String)tableModel.getValueAt(i, 3);          
                            
                            //下载完成时间
                            DateFormat df=DateFormat.getDateTimeInstance();
                            String strOverTime = df.format(new Date());                    

                            //下载完成
                            String strOverStatus="2";

                            String strThumbsURL = (String)tableModel.getValueAt( i, 8 );                            
                            String strCreateTime = (String)tableModel.getValueAt( i, 11 );
                            String strFileType = (String)tableModel.getValueAt( i, 15 );
                            downloadedTableModel.addRow(new Object[]{ image_status, image_thumbs,strFileName, strFileSize, strOverTime, strOverStatus, strThumbsURL, strDownloadURL, strLocalFile, strCreateTime, strFileByteSize, strFileType});  

                            DefaultListModel tableClassModel=(DefaultListModel)ezFrame.jPanel_DownloadMng.jList_DownloadClass.getModel();
                            String strClass = String.format(ezSharePCFrame.bundle.getString("下载完成(数)"), downloadedTableModel.getRowCount() );
                            tableClassModel.set(1, strClass );

                            if( ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getRowHeight()*ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getRowCount()>970 ) {
                                ezFrame.jPanel_DownloadMng.jTable_DownloadedList.setPreferredSize(new Dimension(ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getWidth(),ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getRowCount()*ezFrame.jPanel_DownloadMng.jTable_DownloadedList.getRowHeight()));
                                ezFrame.jPanel_DownloadMng.jTable_DownloadedList.validate();
                            }       
                            
                            // Removed only after the downloaded row exists; the downloading-list
                            // size check below uses the reduced count.
                            tableModel.removeRow(i);

                            if( ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowHeight()*ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowCount()>970 ) {
                                ezFrame.jPanel_DownloadMng.jTable_DownloadingList.setPreferredSize(new Dimension(ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getWidth(), ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowCount()*ezFrame.jPanel_DownloadMng.jTable_DownloadingList.getRowHeight()));
                                ezFrame.jPanel_DownloadMng.jTable_DownloadingList.validate();
                            }

                            tableClassModel=(DefaultListModel)ezFrame.jPanel_DownloadMng.jList_DownloadClass.getModel();
                            strClass = String.format(ezSharePCFrame.bundle.getString("正在下载(数)"), tableModel.getRowCount() );
                            tableClassModel.set(0, strClass );

                            //完成保存
                            ezFrame.jPanel_DownloadMng.SaveData();
                    }
                    catch (IOException ex) {
                        // A failure within one row is logged; the for loop has no step, so the
                        // same index is tried again right away, and that row is still marked 1
                        // unless it was changed meanwhile.
                        Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    catch (Exception e) {
                        Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, e);
                    }  
                    finally{
                        // 关闭输入流
                        try {
                            // Runs after every row outcome, including continue and break, so
                            // neither handle outlives the row.
                            if (iStream!=null){
                                iStream.close();
                                iStream=null;
                            }
                            if (oSavedFile!=null){
                                oSavedFile.close();
                                oSavedFile=null;
                            }
                        } catch (IOException ex) {
                            Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                    }
                }
            }catch (Exception e1){
                // Failures that escape a row, including an interrupt during the between-row
                // handshake, end the current scan; the while loop then starts another idle phase.
                Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, e1);
            }  
            finally{
                // 关闭输入流
                if (iStream!=null){
                    // Last close of the stream before the next idle phase, in case the scan ended
                    // with it still open.
                    try {
                        iStream.close();
                        iStream=null;
                    } catch (IOException ex) {
                        Logger.getLogger(DownloadThread.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    
                }
            }
        }
    }
}
