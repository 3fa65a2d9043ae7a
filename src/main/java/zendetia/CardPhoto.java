package zendetia;

import com.lz.share.EZFile;
import com.lz.share.EZFolder;
import com.lz.share.EZShare;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout.Alignment;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Top-level panel. The folder tree and a prompt box sit on the left, and jPanel_CardPhoto sits on
 * the right; its CardLayout holds the thumbnail card and the preview card. Most fields are public,
 * and this panel is handed to the thread objects it starts (ShowFileListThread, ShowThumbThread,
 * ShowPrePhoto, ShowPreViewThread).
 */
public class CardPhoto extends javax.swing.JPanel {
        
    /**
     * Grid toolbar buttons. LoadData and Refresh enable Download, ChooseAll and DownloadDir only
     * when a card with folders is present, and the icon handlers below do nothing while a button
     * is disabled.
     */
    public JButton jBtn_ChooseAll;
    public JButton jBtn_Download;
    public JButton jBtn_DownloadDir;
    /**
     * Preview toolbar buttons. Every handler that starts a preview load first disables Save,
     * Previous, Next, Big, Small and the four transform buttons. ShowPrePhoto then re-enables
     * Save, Big and the transforms and sets Previous/Next from picPreIndex, so the enabled state
     * also acts as a busy marker.
     */
    public JButton jBtn_PicPre_Big;
    public JButton jBtn_PicPre_ChuiZhi;
    public JButton jBtn_PicPre_NPage;
    public JButton jBtn_PicPre_NiShi;
    public JButton jBtn_PicPre_PPage;
    public JButton jBtn_PicPre_Return;
    public JButton jBtn_PicPre_Save;
    public JButton jBtn_PicPre_ShuiPing;
    public JButton jBtn_PicPre_ShunShi;
    public JButton jBtn_PicPre_Small;
    public JButton jBtn_Refresh;
    /**
     * Arrows that move the preview's five-thumbnail strip one file at a time; the work is done in
     * their mouseClicked handlers, not in action listeners.
     */
    public JButton jButton_NextPic;
    public JButton jButton_PrePic;
    public JPanel jPanel_CardPhotoFile;
    public JPanel jPanel_MainPage;
    public JPanel jPanel_OnePage;
    /**
     * The two cards of jPanel_CardPhoto. The code switches between them by making one visible and
     * hiding the other, and always toggles the pair together.
     */
    public JPanel jPanel_PicPreView;
    public JPanel jPanel_ThumbView;
    /**
     * Scroll pane around the thumbnail grid. Its current height is read to size
     * jPanel_CardPhotoFile and jPanel_OnePage whenever the page holds a single not-connected or
     * empty-folder image.
     */
    public JScrollPane jScrollPane_CardPhotoFile;
    public JScrollPane jScrollPane_PicPre;
    /**
     * Folder tree. Row 0 is the card root and row 1 the photo library, followed by one row per
     * photo folder, then the video library and its folders; every setSelectionRow call here uses
     * that row arithmetic.
     */
    public JTree jTree_CardPhotoDir;
    
    /**
     * Owning frame. It must be set through setMainFrame before LoadData, Refresh or any handler
     * runs, since they read strMac, AllowOpr, the thread fields and the other panels from it.
     */
    public ezSharePCFrame mainFrame;
    /**
     * Download manager panel. Its downloading and downloaded tables feed UpdateThumbProgress and
     * receive new rows from the download handler; the field stays null until setDownloadMng is
     * called.
     */
    public DownloadMng jPanel_DownloadMng = null;//下载管理面板对象
    /**
     * Settings panel. Through this field only downloadDir is read, as the target folder of queued
     * downloads.
     */
    public ProductSet jPanel_ProductSet = null;//设置面板对象
    /**
     * Folder lists from the latest shareFolders(0) and shareFolders(1) calls. Their order is the
     * order of the library node's children, so a tree child's index within its library is its
     * index in the matching list.
     */
    public List<EZFolder> listPhotoFolder;
    public List<EZFolder> listVideoFolder;
    /**
     * Files of the page on screen. Entry i belongs to the i-th child of jPanel_OnePage, which is
     * how the download and progress code map a checkbox or a progress bar back to a file.
     */
    public List<EZFile> listEZFile = null;//File列表
    public List<EZFile> listPreEZFile;
    /**
     * Files the preview can step through. It is indexed by picPreIndex for Next/Previous and by
     * picPreThumbsLeftIndex plus the strip slot offset 0 to 4 for strip clicks.
     */
    public List<EZFile> listPreThumbsEZFile;
    /**
     * Runnable for the newest page load. ShowPage replaces it and tShowThread on every call and
     * does not stop the threads started earlier.
     */
    private ShowFileListThread showThread;
    public Thread tShowThread;
    /**
     * Thread of the latest strip-thumbnail preview load. While it is alive, strip clicks and the
     * Next/Previous preview buttons return without doing anything.
     */
    public Thread switchDirThread;
    /**
     * The wait loops in this class raise this flag every 20 ms for as long as
     * runShowFileListThreadCount is above zero.
     */
    public boolean stopShowFileListThread = false;  //通知ShowFileList线程停止
    /**
     * Number of page-drawing threads still running. After the constructor this class only reads
     * it, polling it before clearing jPanel_OnePage.
     */
    public int runShowFileListThreadCount = 0;  //正在运行显示文件列表的线程有多少
    
    public String strFolderName;  //文件夹名字
    /**
     * Apart from choosing the folder list, this type also picks the empty-folder image and the
     * tree-row offset. Refresh accepts only 0 or 1 from the frame.
     */
    public int nFolderType;//文件夹类型：0为图片文件夹，其他为视频文件夹
    /**
     * The page labels and the Previous/Next labels change this before calling ShowPage. Refresh
     * parks -1 on the frame to mean "the last page".
     */
    public int nCurPage;   //当前显示第几页,第一页从1开始计数
    /**
     * File count of the open folder, taken from EZFolder.getCount. A value of zero sends every
     * loader into the empty-folder image branch, and the preview compares picPreIndex against it.
     */
    public int nFileCount;//此文件夹里的个数
    /**
     * Page count of the open folder. Refresh compares nCurPage with it to decide whether the
     * position is remembered as "last page"; no code in this class assigns it.
     */
    public int nPageCounts;
    /**
     * Index of the previewed file in listPreThumbsEZFile. ShowPrePhoto disables Next when
     * picPreIndex + 1 >= nFileCount and Previous when picPreIndex <= 0.
     */
    public int picPreIndex;//确定边框位置
    /**
     * The strip shows files picPreThumbsLeftIndex to picPreThumbsLeftIndex + 4 in jLabel_Thumb1 to
     * jLabel_Thumb5.
     */
    public int picPreThumbsLeftIndex;//确定当前屏缩略图左边第一张图片的序号，从0开始
    
    /**
     * Drag-to-pan state of the preview. A left press sets isDragged, and pointX/pointY hold the
     * screen position of that press.
     */
    private boolean isDragged;
    private boolean initSelected ;
    private int pointX;
    private int pointY;
    /**
     * Scroll-bar values saved when a drag starts. bigPic, smallPic and ShowPrePhoto also use them
     * as scratch when shifting the view, and a mouse release sets both back to 0.
     */
    public int scrollHValue;
    public int scrollVValue;
    /**
     * Strip clicks set this to their slot, 1 to 5, and pass the same number to ShowPrePhoto, which
     * drops its result if the value has changed since. ShowPage, the Return button and folder
     * switches reset it to 0.
     */
    public int lastPre; // 最近一次的预览操作，0为默认
    /**
     * Thumbnail columns: 3 when the usable desktop width is exactly 1024 pixels, otherwise 4.
     * LoadData and Refresh set it.
     */
    public int colums;  //一行列数
    /**
     * Thumbnails per page, colums times 6 rows, so 18 or 24. It is passed to ShowPage as photoNum
     * and to DownloadDirThread.
     */
    public int countOnePage;    //界面一页显示数量
    
    /**
     * Creates new form CardPhoto
     */
    public CardPhoto() {
        // Three columns until LoadData or Refresh measures the screen. The counters and flags are
        // set before initComponents creates the components.
        colums = 3;
        initSelected = false;
        runShowFileListThreadCount = 0;
        stopShowFileListThread = false;
        nFileCount = 0;
        // initComponents must run before the lines below, which configure the scroll panes and
        // buttons it creates.
        initComponents();
        
        // Wheel and arrow steps of 46 pixels, the same 46-pixel gap that the grid width formula
        // adds to each 186-pixel thumbnail.
        jScrollPane_CardPhotoFile.getVerticalScrollBar().setUnitIncrement(46);
        // One-pixel steps on the preview pane. Its scroll bars are never shown, and its position
        // is moved by drag and zoom code that sets the values directly.
        jScrollPane_PicPre.getVerticalScrollBar().setUnitIncrement(1);
        jScrollPane_PicPre.getHorizontalScrollBar().setUnitIncrement(1);
        
        // The pager row starts hidden.
        jPanel_MainPage.setVisible(false);
        
        // Icons come from /res on the classpath. A missing resource makes getResource return null
        // and the ImageIcon(URL) constructor throw, so each of these paths has to exist.
        ImageIcon download = new ImageIcon(getClass().getResource("/res/download1.png"));
        ImageIcon chooseall = new ImageIcon(getClass().getResource("/res/cancelchoose1.png"));
        ImageIcon downloaddir = new ImageIcon(getClass().getResource("/res/downloaddir1.png"));
        ImageIcon refresh = new ImageIcon(getClass().getResource("/res/refresh1.png"));
        jBtn_Download.setIcon(download);
        jBtn_ChooseAll.setIcon(chooseall);
        jBtn_DownloadDir.setIcon(downloaddir);
        jBtn_Refresh.setIcon(refresh);
        
        // Preview toolbar icons in their "1" state. The mouse handlers swap in the "2" hover and
        // "3" pressed variants and restore "1" afterwards.
        ImageIcon save = new ImageIcon(getClass().getResource("/res/pre_save1.png"));
        ImageIcon prepic = new ImageIcon(getClass().getResource("/res/pre_prepic1.png"));
        ImageIcon nextpic = new ImageIcon(getClass().getResource("/res/pre_nextpic1.png"));
        ImageIcon big = new ImageIcon(getClass().getResource("/res/pre_big1.png"));
        ImageIcon small = new ImageIcon(getClass().getResource("/res/pre_small1.png"));
        ImageIcon close = new ImageIcon(getClass().getResource("/res/pre_close1.png"));
        
        ImageIcon shunshi = new ImageIcon(getClass().getResource("/res/shunshizhen1.png"));
        ImageIcon nishi = new ImageIcon(getClass().getResource("/res/nishizhen1.png"));
        ImageIcon shuiping = new ImageIcon(getClass().getResource("/res/shuiping1.png"));
        ImageIcon chuizhi = new ImageIcon(getClass().getResource("/res/chuizhi1.png"));
        
        jBtn_PicPre_Big.setIcon(big);
        jBtn_PicPre_Small.setIcon(small);
        jBtn_PicPre_NPage.setIcon(nextpic);
        jBtn_PicPre_PPage.setIcon(prepic);
        jBtn_PicPre_Return.setIcon(close);
        jBtn_PicPre_Save.setIcon(save);
        
        jBtn_PicPre_ShunShi.setIcon(shunshi);
        jBtn_PicPre_NiShi.setIcon(nishi);
        jBtn_PicPre_ShuiPing.setIcon(shuiping);
        jBtn_PicPre_ChuiZhi.setIcon(chuizhi);
        
        // Left and right arrows of the preview strip.
        ImageIcon leftone = new ImageIcon(getClass().getResource("/res/pre_prethumb.png"));
        ImageIcon rightone = new ImageIcon(getClass().getResource("/res/pre_nextthumb.png"));
        
        jButton_PrePic.setIcon(leftone);
        jButton_NextPic.setIcon(rightone);
    }
    
    /**
     * Must be called before LoadData; nothing else in this class assigns mainFrame.
     */
    public void setMainFrame(ezSharePCFrame mainFrame) {
        this.mainFrame = mainFrame;
    }
    
    /**
     * Rebuilds the tree from the card and shows page 1 of the first folder, preferring photos,
     * with no memory of the previous position. With no MAC it shows the not-connected image; with
     * no folders or an empty first folder it waits for page threads and shows the empty-folder
     * image; otherwise it calls ShowPage.
     */
    public void LoadData() {

        // Starts from the thumbnail card with no preview pending. The select-all button goes back
        // to the state whose tooltip is the 全选 text, in which the next click checks every box.
        jPanel_PicPreView.setVisible(false);
        lastPre = 0;
        jBtn_ChooseAll.setToolTipText(ezSharePCFrame.bundle.getString("全选"));
        jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/cancelchoose1.png")));
        jPanel_OnePage.removeAll();
        jPanel_OnePage.repaint();
        
        jPanel_ThumbView.setVisible(true);
        
        // Dropping the root first leaves an empty tree when no card is connected.
        DefaultTreeModel treeM = (DefaultTreeModel) jTree_CardPhotoDir.getModel();
        treeM.setRoot(null);
        
        // The column count comes from the usable desktop area: exactly 1024 wide gives 3 columns
        // and 18 files per page, and any other width gives 4 columns and 24.
        Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        if (rec.width == 1024){
            colums = 3;
        } else {
            colums = 4;
        }
        countOnePage = colums * 6;
        
        // No stored MAC is treated as no card. nFileCount becomes 0, the toolbar actions are
        // disabled, and the grid shows one not-connected image whose resource path comes from the
        // bundle.
        if (mainFrame.strMac == null || mainFrame.strMac.isEmpty()) {

            nFileCount = 0;
            jBtn_ChooseAll.setEnabled(false);
            jBtn_Download.setEnabled(false);
            jBtn_DownloadDir.setEnabled(false);
            JLabel jPanelThumb = new JLabel();
            jPanelThumb.setIcon(new ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOTCONNECTCNPNG"))));
            jPanelThumb.setHorizontalAlignment(JLabel.CENTER);
            jPanelThumb.setVerticalAlignment(JLabel.CENTER);
            // A 1x1 GridLayout stretches the lone label over the page, replacing the
            // AbsoluteLayout used for thumbnails.
            jPanel_OnePage.setLayout(new GridLayout(1, 1));  
            jPanel_OnePage.add(jPanelThumb);
            jPanel_OnePage.validate();
            int nHeight = jScrollPane_CardPhotoFile.getHeight();
            // Grid width is 46 + (186 + 46) per column + 46, and page width is 30 + 232 per column
            // + 30, so 3 columns give 788 and 756 and 4 columns give 1020 and 988. Heights follow
            // the scroll pane: a 700-pixel pane gives 614 and 654.
            jPanel_CardPhotoFile.setPreferredSize(new Dimension(46 + 186 * colums + 46 * colums + 46, nHeight - 86));
            jPanel_OnePage.setPreferredSize(new Dimension(30 + 186 * colums + 46 * colums + 30, nHeight - 46));
            jPanel_OnePage.validate();
            
        } else {
            mainFrame.GetCardVersion();
            
            // Thumbnails are positioned by coordinates, so the page is switched back to
            // AbsoluteLayout before the folders are read.
            jPanel_OnePage.setLayout(new AbsoluteLayout());

            jBtn_ChooseAll.setEnabled(true);
            jBtn_Download.setEnabled(true);
            jBtn_DownloadDir.setEnabled(true);
            
            String SSID = ezSharePCFrame.bundle.getString("我的EZSHARE");
            // Tree nodes are IconNode objects with their own icons. The root and the two library
            // labels come from the bundle, and ClickedDir later tells the libraries apart by
            // comparing against those same texts.
            IconNode ezShareSSID = new IconNode(new ImageIcon(getClass().getResource("/res/cardicon.png")), SSID);
            IconNode photoLib = new IconNode(new ImageIcon(getClass().getResource("/res/picicon.png")), ezSharePCFrame.bundle.getString("照片"));
            
            //到图片文件夹下去读取.
            listPhotoFolder = EZShare.shareFolders(0);
            listVideoFolder = EZShare.shareFolders(1);

            // nSelect is the tree row to select. Row 2 is the first photo folder; with no photo
            // folders the video library sits on row 2, so its first folder is row 3. With no
            // folders at all nSelect stays 0 and nFolderType keeps its old value.
            int nSelect = 0;
            if (listPhotoFolder.size() <= 0) {
                if (listVideoFolder.size() > 0){
                    nSelect = 3;
                    nFolderType = 1;
                }
            } else {
                nSelect = 2;
                nFolderType = 0;
            }
            for (int n = 0; n < listPhotoFolder.size(); n++) {
                // Node text is the folder name followed by its count in brackets, e.g. name (37)
                // for a folder of 37 files.
                String strText = String.format("%s (%d)", listPhotoFolder.get(n).getName(), listPhotoFolder.get(n).getCount());
                IconNode node = new IconNode(new ImageIcon(getClass().getResource("/res/picfoldericon.png")), strText);
                photoLib.add(node);
            }

            IconNode videoLib = new IconNode(new ImageIcon(getClass().getResource("/res/videoicon.png")), ezSharePCFrame.bundle.getString("视频"));
            for (int n = 0; n < listVideoFolder.size(); n++) {
                String strText = String.format("%s (%d)", listVideoFolder.get(n).getName(), listVideoFolder.get(n).getCount());
                IconNode node = new IconNode(new ImageIcon(getClass().getResource("/res/vidfoldericon.png")), strText);
                videoLib.add(node);
            }

            ezShareSSID.add(photoLib);
            ezShareSSID.add(videoLib);
            treeM.setRoot(ezShareSSID);
            // Expansion must follow setRoot and precede setSelectionRow, because rows are counted
            // over visible nodes and a collapsed library would hide its folder rows.
            expandAll(jTree_CardPhotoDir, true);
            
            // Neither kind of folder exists, so the page shows the empty-folder image chosen by
            // nFolderType and returns before the page code runs.
            if (listPhotoFolder.size() <= 0 && listVideoFolder.size() <= 0) {
                if (jPanel_PicPreView.isVisible()){
                    jPanel_PicPreView.setVisible(false);
                    jPanel_ThumbView.setVisible(true);
                }
                // wait until running file list threads have stopped
                while (runShowFileListThreadCount > 0){
                    stopShowFileListThread = true;
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException x) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                
                // Nothing can be selected or downloaded, so the toolbar actions are disabled as in
                // the not-connected case.
                jBtn_ChooseAll.setEnabled(false);
                jBtn_Download.setEnabled(false);
                jBtn_DownloadDir.setEnabled(false);
                jPanel_OnePage.removeAll();
                jPanel_OnePage.repaint();
                
                JLabel jPanelThumb = new JLabel();
                // The empty image differs for photo and video folders (bundle keys
                // BGCARDNOFILECNPNG and BGCARDNOFILECN1PNG); each key resolves through the bundle
                // to a resource path.
                if (nFolderType == 0){
                    jPanelThumb.setIcon(new ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOFILECNPNG"))));
                }else{
                    jPanelThumb.setIcon(new ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOFILECN1PNG"))));
                }
                jPanelThumb.setHorizontalAlignment(JLabel.CENTER);
                jPanelThumb.setVerticalAlignment(JLabel.CENTER);
                jPanel_OnePage.setLayout(new GridLayout(1, 1));
                jPanel_OnePage.add(jPanelThumb);
                jPanel_OnePage.validate();
                int nHeight = jScrollPane_CardPhotoFile.getHeight();
                jPanel_CardPhotoFile.setPreferredSize(new Dimension(46 + 186 * colums + 46 * colums + 46, nHeight - 86));
                jPanel_OnePage.setPreferredSize(new Dimension(30 + 186 * colums + 46 * colums + 30, nHeight - 46));
                jPanel_OnePage.validate();
                jPanel_CardPhotoFile.validate();
                jScrollPane_CardPhotoFile.validate();
                return;
		
            }

            // Opens the first folder of the chosen type. Its count is the total the card reports
            // for that folder.
            if (nFolderType == 0){
                strFolderName = listPhotoFolder.get(0).getName();
                nFileCount = listPhotoFolder.get(0).getCount();
            }else {
                strFolderName = listVideoFolder.get(0).getName();
                nFileCount = listVideoFolder.get(0).getCount();
            }
            // Starts on page 1. Selecting the row fires the tree selection listener, whose handler
            // is empty, so the selection alone loads nothing.
            nCurPage = 1;
            initSelected = true;
            jTree_CardPhotoDir.setFocusable(true);
            jTree_CardPhotoDir.setSelectionRow(nSelect);
            jBtn_ChooseAll.setToolTipText(ezSharePCFrame.bundle.getString("全选"));
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/cancelchoose1.png")));
            // A first folder with zero files takes the same wait-and-show-empty path, but here the
            // toolbar buttons stay enabled.
            if (nFileCount == 0) {
                if (jPanel_PicPreView.isVisible()){ 
                    jPanel_PicPreView.setVisible(false);
                    jPanel_ThumbView.setVisible(true);
                }
                while (runShowFileListThreadCount > 0){
                    stopShowFileListThread = true;
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException x) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }   
                jPanel_OnePage.removeAll();
                jPanel_OnePage.repaint();
                
                JLabel jPanelThumb = new JLabel();
                if (nFolderType == 0){
                    jPanelThumb.setIcon(new ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOFILECNPNG"))));
                }else{
                    jPanelThumb.setIcon(new ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOFILECN1PNG"))));
                }
                jPanelThumb.setHorizontalAlignment(JLabel.CENTER);
                jPanelThumb.setVerticalAlignment(JLabel.CENTER);
                jPanel_OnePage.setLayout(new GridLayout(1, 1));
                jPanel_OnePage.add(jPanelThumb);
                jPanel_OnePage.validate();
                int nHeight = jScrollPane_CardPhotoFile.getHeight();
                jPanel_CardPhotoFile.setPreferredSize(new Dimension(46 + 186 * colums + 46 * colums + 46, nHeight - 86));
                jPanel_OnePage.setPreferredSize(new Dimension(30 + 186 * colums + 46 * colums + 30, nHeight - 46));
                jPanel_OnePage.validate();
                jPanel_CardPhotoFile.validate();
                jScrollPane_CardPhotoFile.validate();
                return;
            }
            // Clears the page, leaves preview mode and starts the page thread. ShowPage returns at
            // once, and the thumbnails arrive from that thread.
            jPanel_OnePage.removeAll();
            jPanel_OnePage.repaint();
            jPanel_PicPreView.setVisible(false);
            lastPre = 0;
            jPanel_ThumbView.setVisible(true);
            ShowPage(strFolderName, nFolderType, nCurPage, countOnePage, 0);
	
        }
        
        // The early returns above skip this tree-width reset; the not-connected path and the page
        // path reach it.
        ezSharePCFrame.SetDirTreeSize(200);
    }

    
    /**
     * Rebuilds the tree like LoadData but reopens the folder and page the user was on. The
     * position is parked on mainFrame's r_CardPhotoTab_ fields, checked against the new folder
     * lists and read back.
     */
    public void Refresh()
    {
        // A newer file time has been noted than the accepted one. When the card's MAC is
        // unchanged, the card's own maximum time is folded in if it is larger; then the new time
        // becomes the accepted one in either case.
        if(ezSharePCFrame.lNewMaxTime > ezSharePCFrame.lMaxTime) {
            String strTmpMac = mainFrame.GetMac();
            if(strTmpMac!=null && !strTmpMac.isEmpty() && mainFrame.strMac!=null && !mainFrame.strMac.isEmpty()) {
                if(strTmpMac.equals(mainFrame.strMac)) {
                    long lTime = EZShare.shareMaxTime();
                    if(lTime > ezSharePCFrame.lNewMaxTime)
                        ezSharePCFrame.lNewMaxTime = lTime;
                }
            }
            ezSharePCFrame.lMaxTime = ezSharePCFrame.lNewMaxTime;
            System.out.println("新时间赋值给当前时间");
        }
        
        // Parks the position on the frame. A last page other than page 1 is stored as -1 so that
        // the restore below recomputes it from the new file count: page 4 of 4 becomes -1, while
        // page 1 of 1 stays 1.
        mainFrame.r_CardPhotoTab_ShowType = nFolderType;
        mainFrame.r_CardPhotoTab_DirName = strFolderName;
        mainFrame.r_CardPhotoTab_PageID = nCurPage;
        if(nCurPage != 0 && nCurPage != 1 && nCurPage == nPageCounts) {
            mainFrame.r_CardPhotoTab_PageID = -1;
        }
        
        // Same reset to the thumbnail card and to the select-all state as in LoadData.
        jPanel_PicPreView.setVisible(false);
        lastPre = 0;
        jBtn_ChooseAll.setToolTipText(ezSharePCFrame.bundle.getString("全选"));
        jBtn_ChooseAll.setIcon(new javax.swing.ImageIcon(getClass().getResource("/res/cancelchoose1.png")));
        jPanel_OnePage.removeAll();
        jPanel_OnePage.repaint();
        jPanel_ThumbView.setVisible(true);
        
        DefaultTreeModel treeM = (DefaultTreeModel)this.jTree_CardPhotoDir.getModel();
        treeM.setRoot(null);
        
        Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        if(rec.width == 1024)
        {
            colums = 3;
        }else
        {
            colums = 4;
        }
        
        countOnePage = colums * 6;
        
        jPanel_OnePage.setLayout(new AbsoluteLayout());
        
        jBtn_ChooseAll.setEnabled(true);
        jBtn_Download.setEnabled(true);
        jBtn_DownloadDir.setEnabled(true);
        
        String SSID = ezSharePCFrame.bundle.getString("我的EZSHARE");
        IconNode ezShareSSID = new IconNode(new javax.swing.ImageIcon(getClass().getResource("/res/cardicon.png")), SSID);
        IconNode photoLib = new IconNode(new javax.swing.ImageIcon(getClass().getResource("/res/picicon.png")), ezSharePCFrame.bundle.getString("照片"));
        // Photo folders are read first because every video row comes after all photo rows.
        listPhotoFolder = EZShare.shareFolders(0);
        // tree row to select: root, photo library, photo folders, video library, video folders
        int nSelect = 0;
        // Starts at the first folder row of the remembered type: 2 for photos, or 3 plus the photo
        // folder count for videos. For example, 2 photo folders put the first video folder on row
        // 5.
        if(mainFrame.r_CardPhotoTab_ShowType == 0)
            nSelect = 2;
        else
            nSelect = 3 + listPhotoFolder.size();
        for (int n = 0; n < listPhotoFolder.size(); ++n)
        {
            String strText = String.format("%s (%d)", listPhotoFolder.get(n).getName(), listPhotoFolder.get(n).getCount());
            IconNode node = new IconNode(new javax.swing.ImageIcon(getClass().getResource("/res/picfoldericon.png")), strText);
            photoLib.add(node);
            // Adding the list index of the folder whose name equals the remembered one turns the
            // base row into that folder's row, e.g. index 1 gives row 3.
            if(mainFrame.r_CardPhotoTab_ShowType == 0) {
                if(listPhotoFolder.get(n).getName().equals(mainFrame.r_CardPhotoTab_DirName)) {
                    nSelect += n;
                }
            }
        }
        // If nSelect is still 2 after the loop, the remembered name is dropped and the type
        // switched to video, with row 3 as the new starting row.
        if(mainFrame.r_CardPhotoTab_ShowType == 0 && nSelect == 2) {
            mainFrame.r_CardPhotoTab_DirName = null;
            mainFrame.r_CardPhotoTab_ShowType = 1;
            nSelect = 3;
        }
        
        IconNode videoLib = new IconNode(new javax.swing.ImageIcon(getClass().getResource("/res/videoicon.png")), ezSharePCFrame.bundle.getString("视频"));
        listVideoFolder = EZShare.shareFolders(1);
        for (int n = 0; n < listVideoFolder.size(); ++n)
        {
            String strText = String.format("%s (%d)", listVideoFolder.get(n).getName(), listVideoFolder.get(n).getCount());
            IconNode node = new IconNode(new javax.swing.ImageIcon(getClass().getResource("/res/vidfoldericon.png")), strText);
            videoLib.add(node);
            // Same offset for a remembered video folder: the matching index n is added to 3 plus
            // the photo count.
            if(mainFrame.r_CardPhotoTab_ShowType == 1) {
                if(listVideoFolder.get(n).getName().equals(mainFrame.r_CardPhotoTab_DirName)) {
                    nSelect += n;
                }
            }
        }
        //记住的视频文件夹已不在卡上
        if(mainFrame.r_CardPhotoTab_ShowType == 1 && (nSelect <= 3 || listVideoFolder.size() == 0
                || !listVideoFolder.get(nSelect - 3 - listPhotoFolder.size()).getName().equals(mainFrame.r_CardPhotoTab_DirName))) {
            // Row nSelect - 3 - photo count maps back to a video list index; for example, row 6
            // with 2 photo folders is index 1. This branch sends the view back to the first photo
            // folder on row 2.
            mainFrame.r_CardPhotoTab_DirName = null;
            mainFrame.r_CardPhotoTab_ShowType = 0;
            nSelect = 2;
        }
        
        ezShareSSID.add(photoLib);
        ezShareSSID.add(videoLib);        
        treeM.setRoot(ezShareSSID);
        this.expandAll(this.jTree_CardPhotoDir, true);
        
        // No folders at all: the same empty view as in LoadData, chosen by the current
        // nFolderType.
        if(listPhotoFolder.size() <= 0 && listVideoFolder.size() <= 0) {
            if(jPanel_PicPreView.isVisible()) {
                jPanel_PicPreView.setVisible(false);
                jPanel_ThumbView.setVisible(true);
            }

            while(runShowFileListThreadCount > 0) {
                stopShowFileListThread = true;
                try {
                    Thread.sleep(20);
                } catch(InterruptedException x) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            
            jBtn_ChooseAll.setEnabled(false);
            jBtn_Download.setEnabled(false);
            jBtn_DownloadDir.setEnabled(false);
            jPanel_OnePage.removeAll();
            jPanel_OnePage.repaint();
            javax.swing.JLabel jPanelThumb = new javax.swing.JLabel();
            if(nFolderType == 0) {
                jPanelThumb.setIcon(new javax.swing.ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOFILECNPNG"))));
            } else {
                jPanelThumb.setIcon(new javax.swing.ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOFILECN1PNG"))));
            }
            
            jPanelThumb.setHorizontalAlignment(SwingConstants.CENTER);
            jPanelThumb.setVerticalAlignment(SwingConstants.CENTER);

            jPanel_OnePage.setLayout(new GridLayout(1, 1));
            jPanel_OnePage.add(jPanelThumb);
            
            jPanel_OnePage.validate();
            
            int nHeight = jScrollPane_CardPhotoFile.getHeight();
            jPanel_CardPhotoFile.setPreferredSize(new java.awt.Dimension(46 + 186 * colums + 46 * colums + 46, nHeight - 86));
            jPanel_OnePage.setPreferredSize(new java.awt.Dimension(30 + 186 * colums + 46 * colums + 30, nHeight - 46));
            jPanel_OnePage.validate();
            jPanel_CardPhotoFile.validate();
            jScrollPane_CardPhotoFile.validate();
            return;
        }
        
        // Only 0 or 1 is taken from the frame. Without photo folders the type is forced to video,
        // whatever was remembered.
        if(mainFrame.r_CardPhotoTab_ShowType == 0 || mainFrame.r_CardPhotoTab_ShowType == 1)
            nFolderType = mainFrame.r_CardPhotoTab_ShowType;
        else
            nFolderType = 0;
        if(listPhotoFolder.size() == 0)
            nFolderType = 1;
        
        // The remembered name wins; otherwise the first photo folder is used, or the first video
        // folder when there are no photos.
        if (mainFrame.r_CardPhotoTab_DirName!=null && !mainFrame.r_CardPhotoTab_DirName.isEmpty())
            strFolderName = mainFrame.r_CardPhotoTab_DirName;
        else
            strFolderName = (listPhotoFolder.size()>0) ? listPhotoFolder.get(0).getName() : listVideoFolder.get(0).getName();
        
        // The count is read through the row: the photo index is nSelect - 2 and the video index is
        // nSelect - 3 - photo count. For example, row 3 with no photo folders is video index 0.
        if(nFolderType == 0) {
            if(listPhotoFolder.size() > 0)
                nFileCount = listPhotoFolder.get(nSelect - 2).getCount();
            else
                nFileCount = 0;
        } else {
            if(listVideoFolder.size() > 0) {
                if(nSelect - 3 - listPhotoFolder.size() < 0)
                    nSelect = 3;
                nFileCount = listVideoFolder.get(nSelect - 3 - listPhotoFolder.size()).getCount();
            } else {
                nFileCount = 0;
            }
        }
        
        // Restores the page. 0 means page 1. -1 means the last page, the ceiling of nFileCount /
        // countOnePage; for example, 50 files at 24 per page give 2 remainder 2, so page 3. Any
        // other value is used as stored.
        if(mainFrame.r_CardPhotoTab_PageID == 0)
            nCurPage = 1;
        else if(mainFrame.r_CardPhotoTab_PageID == -1) {
            if(nFileCount % countOnePage > 0)
                nCurPage = nFileCount / countOnePage + 1;
            else
                nCurPage = nFileCount / countOnePage;
        } else
            nCurPage = mainFrame.r_CardPhotoTab_PageID;
        
        // Selects the restored row. The listener is empty, so the page itself is loaded below.
        initSelected = true;
        jTree_CardPhotoDir.setFocusable(true);
        jTree_CardPhotoDir.setSelectionRow(nSelect);
        jBtn_ChooseAll.setToolTipText(ezSharePCFrame.bundle.getString("全选"));
        jBtn_ChooseAll.setIcon(new javax.swing.ImageIcon(getClass().getResource("/res/cancelchoose1.png")));
        // Empty folder: the code waits for page threads, shows the empty-folder image and returns,
        // skipping SetDirTreeSize.
        if(nFileCount == 0) {
            if(jPanel_PicPreView.isVisible()) {
                jPanel_PicPreView.setVisible(false);
                jPanel_ThumbView.setVisible(true);
            }
            
            while(runShowFileListThreadCount > 0) {
                stopShowFileListThread = true;
                try {
                    Thread.sleep(20);
                } catch(InterruptedException x) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }

            jPanel_OnePage.removeAll();
            jPanel_OnePage.repaint();
            javax.swing.JLabel jPanelThumb = new javax.swing.JLabel();
            if(nFolderType == 0) {
                jPanelThumb.setIcon(new javax.swing.ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOFILECNPNG"))));
            } else {
                jPanelThumb.setIcon(new javax.swing.ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOFILECN1PNG"))));
            }
            
            jPanelThumb.setHorizontalAlignment(SwingConstants.CENTER);
            jPanelThumb.setVerticalAlignment(SwingConstants.CENTER);

            jPanel_OnePage.setLayout(new GridLayout(1, 1));
            jPanel_OnePage.add(jPanelThumb);
            
            jPanel_OnePage.validate();
            
            int nHeight = jScrollPane_CardPhotoFile.getHeight();
            jPanel_CardPhotoFile.setPreferredSize(new java.awt.Dimension(46 + 186 * colums + 46 * colums + 46, nHeight - 86));
            jPanel_OnePage.setPreferredSize(new java.awt.Dimension(30 + 186 * colums + 46 * colums + 30, nHeight - 46));
            jPanel_OnePage.validate();
            jPanel_CardPhotoFile.validate();
            jScrollPane_CardPhotoFile.validate();
            return;
        }
        
        // Otherwise the restored page is shown through a new page thread.
        jPanel_OnePage.removeAll();
        jPanel_OnePage.repaint();
        jPanel_PicPreView.setVisible(false);
        lastPre = 0;
        jPanel_ThumbView.setVisible(true);
        ShowPage(strFolderName, nFolderType, nCurPage, countOnePage, 0);
        ezSharePCFrame.SetDirTreeSize(200);
    }
    
    public void setDownloadMng(DownloadMng downloadMng)
    {
        this.jPanel_DownloadMng = downloadMng;
    }
    
    public void setProductSet(ProductSet productSet)
    {
        this.jPanel_ProductSet = productSet;
    }
    
    /**
     * Expands, or collapses when expand is false, every path from the model's root down.
     */
    public void expandAll(JTree tree, boolean expand)
    {
        // The tree must already have a root, because the TreePath constructor rejects a null
        // component. Every caller here sets or keeps one before calling.
        TreeNode root = (TreeNode)tree.getModel().getRoot();
        expandAll(tree, new TreePath(root), expand);
    }

    /**
     * Depth first: all child paths are handled before expandPath or collapsePath is applied to
     * their parent, so each node is visited once and leaves recurse with an empty enumeration.
     */
    private void expandAll(JTree tree, TreePath parent, boolean expand)
    {
        TreeNode node = (TreeNode)parent.getLastPathComponent();
        if (node.getChildCount() >= 0)
        {
            for (Enumeration e = node.children(); e.hasMoreElements();)
            {
                TreeNode n = (TreeNode)e.nextElement();
                TreePath path = parent.pathByAddingChild(n);
                expandAll(tree, path, expand);
            }
        }
        if (expand)
            tree.expandPath(parent);
        else
            tree.collapsePath(parent);
    }



    /**
     * Creates every component, wires each listener to a private handler and lays the panels out
     * with GroupLayout. LoadData and the loaders later replace jPanel_OnePage's layout and the
     * contents of jPanel_PicPre.
     */
    private void initComponents() {

        // All components are created before any is configured, because the GroupLayouts below
        // refer to components across several panels.
        jScrollPane_CardPhotoDir = new JScrollPane();
        jTree_CardPhotoDir = new JTree();
        jPanel_Prompt = new JPanel();
        jPanel_PromptThumb = new MyPanel();
        jLabel_PromptInfo = new JLabel();
        jPanel_CardPhoto = new JPanel();
        jPanel_ThumbView = new JPanel();
        jScrollPane_CardPhotoFile = new JScrollPane();
        jPanel_CardPhotoFile = new JPanel();
        jPanel_OnePage = new JPanel();
        jPanel_MainPage = new JPanel();
        jPanel_PPrePage = new JPanel();
        jPanel_Page = new JPanel();
        jLabel_PrePage = new JLabel();
        jLabel_Page1 = new JLabel();
        jLabel_Page2 = new JLabel();
        jLabel_Page3 = new JLabel();
        jLabel_Page4 = new JLabel();
        jLabel_Page5 = new JLabel();
        jLabel_Page6 = new JLabel();
        jLabel_Page7 = new JLabel();
        jLabel_NextPage = new JLabel();
        jPanel_NNextPage = new JPanel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jToolBar_CardPhoto = new JToolBar();
        jBtn_Download = new JButton();
        jBtn_ChooseAll = new JButton();
        jBtn_DownloadDir = new JButton();
        jBtn_Refresh = new JButton();
        jPanel_PicPreView = new JPanel();
        jToolBar_PreView = new JToolBar();
        jBtn_PicPre_Save = new JButton();
        jBtn_PicPre_PPage = new JButton();
        jBtn_PicPre_NPage = new JButton();
        jBtn_PicPre_Big = new JButton();
        jBtn_PicPre_Small = new JButton();
        jBtn_PicPre_ShunShi = new JButton();
        jBtn_PicPre_NiShi = new JButton();
        jBtn_PicPre_ShuiPing = new JButton();
        jBtn_PicPre_ChuiZhi = new JButton();
        jBtn_PicPre_Return = new JButton();
        jScrollPane_Pre = new JScrollPane();
        jPanel_Pre = new JPanel();
        jScrollPane_PicPre = new JScrollPane();
        jPanel_PicPre = new JPanel();
        jLabel_PreFileName = new JLabel();
        jPanel_a = new JPanel();
        jButton_PrePic = new JButton();
        jPanel_b = new JPanel();
        jButton_NextPic = new JButton();
        jPanel_c = new JPanel();
        jPanel_d = new JPanel();
        jLabel_Thumb1 = new MyPanel();
        jLabel_Thumb2 = new MyPanel();
        jLabel_Thumb3 = new MyPanel();
        jLabel_Thumb4 = new MyPanel();
        jLabel_Thumb5 = new MyPanel();

        setBackground(new Color(255, 255, 255));
        setBorder(BorderFactory.createCompoundBorder(null, BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(204, 204, 255))));
        setAlignmentX(0.0F);
        setAlignmentY(0.0F);


        jScrollPane_CardPhotoDir.setBackground(new Color(255, 255, 255));
        jScrollPane_CardPhotoDir.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, new Color(204, 204, 204)));
        jScrollPane_CardPhotoDir.setMaximumSize(new Dimension(200, 32767));
        jScrollPane_CardPhotoDir.setMinimumSize(new Dimension(200, 100));
        jScrollPane_CardPhotoDir.setPreferredSize(new Dimension(200, 100));

        // Tree cells are drawn by IconNodeRenderer, which shows each IconNode with its icon.
        jTree_CardPhotoDir.setFont(jTree_CardPhotoDir.getFont().deriveFont(13.0f));
        jTree_CardPhotoDir.setCellRenderer(new IconNodeRenderer());
        jTree_CardPhotoDir.setMaximumSize(new Dimension(200, 32767));
        jTree_CardPhotoDir.setMinimumSize(new Dimension(200, 0));
        // A fixed preferred height of 800 makes the tree's scroll range 800 pixels, however many
        // folder rows exist.
        jTree_CardPhotoDir.setPreferredSize(new Dimension(200, 800));

        // The selection and click handlers are empty. Folders open on a left mouse release
        // (ClickedDir) and on the release of the up or down arrow key.
        jTree_CardPhotoDir.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent evt) {
                jTree_CardPhotoDirValueChanged(evt);
            }
        });
        jTree_CardPhotoDir.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jTree_CardPhotoDirMouseClicked(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jTree_CardPhotoDirMouseReleased(evt);
            }
        });
        jTree_CardPhotoDir.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jTree_CardPhotoDirKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                jTree_CardPhotoDirKeyReleased(evt);
            }
        });
        jScrollPane_CardPhotoDir.setViewportView(jTree_CardPhotoDir);
        // Prompt box under the tree, fixed at 220x215, holding a 120x120 thumbnail area and an
        // info label.
        jPanel_Prompt.setBackground(new Color(255, 255, 255));
        jPanel_Prompt.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 1, new Color(204, 204, 204)));
        jPanel_Prompt.setMaximumSize(new Dimension(220, 215));
        jPanel_Prompt.setMinimumSize(new Dimension(220, 215));
        jPanel_Prompt.setPreferredSize(new Dimension(220, 215));

        jPanel_PromptThumb.setBackground(new Color(255, 255, 255));
        jPanel_PromptThumb.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(255, 153, 0)), BorderFactory.createLineBorder(new Color(252, 229, 204), 4)));
        jPanel_PromptThumb.setMaximumSize(new Dimension(120, 120));
        jPanel_PromptThumb.setMinimumSize(new Dimension(120, 120));
        jPanel_PromptThumb.setPreferredSize(new Dimension(120, 120));

        GroupLayout jPanel_PromptThumbLayout = new GroupLayout(jPanel_PromptThumb);
        jPanel_PromptThumb.setLayout(jPanel_PromptThumbLayout);
        jPanel_PromptThumbLayout.setHorizontalGroup(
                jPanel_PromptThumbLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 189, Short.MAX_VALUE)
        );
        jPanel_PromptThumbLayout.setVerticalGroup(
                jPanel_PromptThumbLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 134, Short.MAX_VALUE)
        );

        jLabel_PromptInfo.setBackground(new Color(204, 204, 204));
        jLabel_PromptInfo.setForeground(new Color(0, 102, 102));
        jLabel_PromptInfo.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel_PromptInfo.setVerticalAlignment(SwingConstants.TOP);
        jLabel_PromptInfo.setVerticalTextPosition(SwingConstants.TOP);

        GroupLayout jPanel_PromptLayout = new GroupLayout(jPanel_Prompt);
        jPanel_Prompt.setLayout(jPanel_PromptLayout);
        jPanel_PromptLayout.setHorizontalGroup(
                jPanel_PromptLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_PromptLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel_PromptLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(jPanel_PromptThumb, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)
                                        .addComponent(jLabel_PromptInfo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );
        jPanel_PromptLayout.setVerticalGroup(
                jPanel_PromptLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_PromptLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel_PromptThumb, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_PromptInfo, GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE))
        );

        jPanel_CardPhoto.setBackground(new Color(255, 255, 255));
        // CardLayout holding jPanel_ThumbView as card2 and jPanel_PicPreView as card3.
        jPanel_CardPhoto.setLayout(new CardLayout());

        jPanel_ThumbView.setBackground(new Color(255, 255, 255));

        jScrollPane_CardPhotoFile.setBackground(new Color(255, 255, 255));
        jScrollPane_CardPhotoFile.setBorder(null);
        // Entering the grid restores the default cursor, since a preview drag sets the move cursor
        // on this whole panel.
        jScrollPane_CardPhotoFile.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent evt) {
                jScrollPane_CardPhotoFileMouseEntered(evt);
            }
        });

        jPanel_CardPhotoFile.setBackground(new Color(255, 255, 255));


        jPanel_OnePage.setBackground(new Color(255, 255, 255));
        jPanel_OnePage.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(255, 153, 0)), BorderFactory.createLineBorder(new Color(252, 229, 204), 4)));
        // Initial page size is 721x969. LoadData and the loaders replace it with sizes derived
        // from the column count and the scroll-pane height.
        jPanel_OnePage.setPreferredSize(new Dimension(721, 969));
        // Clicks on the page background open the right-click popup for select-all and download.
        jPanel_OnePage.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jPanel_OnePageMouseClicked(evt);
            }
        });

        jPanel_MainPage.setBackground(new Color(255, 255, 255));
        jPanel_MainPage.setAlignmentX(0.0F);
        jPanel_MainPage.setAlignmentY(0.0F);
        jPanel_MainPage.setMinimumSize(new Dimension(0, 50));

        jPanel_PPrePage.setBackground(new Color(255, 255, 255));
        jPanel_PPrePage.setPreferredSize(new Dimension(240, 35));

        GroupLayout jPanel_PPrePageLayout = new GroupLayout(jPanel_PPrePage);
        jPanel_PPrePage.setLayout(jPanel_PPrePageLayout);
        jPanel_PPrePageLayout.setHorizontalGroup(
                jPanel_PPrePageLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 127, Short.MAX_VALUE)
        );
        jPanel_PPrePageLayout.setVerticalGroup(
                jPanel_PPrePageLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 65, Short.MAX_VALUE)
        );

        // Pager: Previous, seven number labels, then Next. A number label shows a page number or
        // "...", and a black foreground marks a label that the hover handlers leave alone.
        jPanel_Page.setBackground(new Color(255, 255, 255));

        jLabel_PrePage.setBackground(new Color(255, 255, 255));
        jLabel_PrePage.setFont(jLabel_PrePage.getFont().deriveFont(16.0f));
        jLabel_PrePage.setForeground(new Color(0, 102, 102));
        jLabel_PrePage.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_PrePage.setText(ezSharePCFrame.bundle.getString("上一页"));
        jLabel_PrePage.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_PrePage.setMaximumSize(new Dimension(80, 20));
        jLabel_PrePage.setMinimumSize(new Dimension(80, 20));
        jLabel_PrePage.setPreferredSize(new Dimension(80, 20));
        jLabel_PrePage.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_PrePageMouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_PrePageMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_PrePageMouseExited(evt);
            }
        });

        // Number labels start with texts from bundle keys 1 to 7. Their click handlers parse the
        // current text with Integer.valueOf to get the target page.
        jLabel_Page1.setBackground(new Color(255, 255, 255));
        jLabel_Page1.setFont(new Font("宋体", 0, 16));
        jLabel_Page1.setForeground(new Color(0, 102, 102));
        jLabel_Page1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page1.setText(ezSharePCFrame.bundle.getString("1"));
        jLabel_Page1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page1.setMaximumSize(new Dimension(30, 20));
        jLabel_Page1.setMinimumSize(new Dimension(30, 20));
        jLabel_Page1.setPreferredSize(new Dimension(30, 20));
        jLabel_Page1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page1MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page1MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page1MouseExited(evt);
            }
        });

        jLabel_Page2.setBackground(new Color(255, 255, 255));
        jLabel_Page2.setFont(new Font("宋体", 0, 16));
        jLabel_Page2.setForeground(new Color(0, 102, 102));
        jLabel_Page2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page2.setText(ezSharePCFrame.bundle.getString("2"));
        jLabel_Page2.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page2.setMaximumSize(new Dimension(30, 20));
        jLabel_Page2.setMinimumSize(new Dimension(30, 20));
        jLabel_Page2.setPreferredSize(new Dimension(30, 20));
        jLabel_Page2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page2MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page2MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page2MouseExited(evt);
            }
        });

        jLabel_Page3.setBackground(new Color(255, 255, 255));
        jLabel_Page3.setFont(new Font("宋体", 0, 16));
        jLabel_Page3.setForeground(new Color(0, 102, 102));
        jLabel_Page3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page3.setText(ezSharePCFrame.bundle.getString("3"));
        jLabel_Page3.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page3.setMaximumSize(new Dimension(30, 20));
        jLabel_Page3.setMinimumSize(new Dimension(30, 20));
        jLabel_Page3.setPreferredSize(new Dimension(30, 20));
        jLabel_Page3.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page3MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page3MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page3MouseExited(evt);
            }
        });

        jLabel_Page4.setBackground(new Color(255, 255, 255));
        jLabel_Page4.setFont(new Font("宋体", 0, 16));
        jLabel_Page4.setForeground(new Color(0, 102, 102));
        jLabel_Page4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page4.setText(ezSharePCFrame.bundle.getString("4"));
        jLabel_Page4.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page4.setMaximumSize(new Dimension(30, 20));
        jLabel_Page4.setMinimumSize(new Dimension(30, 20));
        jLabel_Page4.setPreferredSize(new Dimension(30, 20));
        jLabel_Page4.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page4MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page4MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page4MouseExited(evt);
            }
        });

        jLabel_Page5.setBackground(new Color(255, 255, 255));
        jLabel_Page5.setFont(new Font("宋体", 0, 16));
        jLabel_Page5.setForeground(new Color(0, 102, 102));
        jLabel_Page5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page5.setText(ezSharePCFrame.bundle.getString("5"));
        jLabel_Page5.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page5.setMaximumSize(new Dimension(30, 20));
        jLabel_Page5.setMinimumSize(new Dimension(30, 20));
        jLabel_Page5.setPreferredSize(new Dimension(30, 20));
        jLabel_Page5.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page5MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page5MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page5MouseExited(evt);
            }
        });

        jLabel_Page6.setBackground(new Color(255, 255, 255));
        jLabel_Page6.setFont(new Font("宋体", 0, 16));
        jLabel_Page6.setForeground(new Color(0, 102, 102));
        jLabel_Page6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page6.setText(ezSharePCFrame.bundle.getString("6"));
        jLabel_Page6.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page6.setMaximumSize(new Dimension(30, 20));
        jLabel_Page6.setMinimumSize(new Dimension(30, 20));
        jLabel_Page6.setPreferredSize(new Dimension(30, 20));
        jLabel_Page6.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page6MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page6MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page6MouseExited(evt);
            }
        });

        jLabel_Page7.setBackground(new Color(255, 255, 255));
        jLabel_Page7.setFont(new Font("宋体", 0, 16));
        jLabel_Page7.setForeground(new Color(0, 102, 102));
        jLabel_Page7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page7.setText(ezSharePCFrame.bundle.getString("7"));
        jLabel_Page7.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page7.setMaximumSize(new Dimension(30, 20));
        jLabel_Page7.setMinimumSize(new Dimension(30, 20));
        jLabel_Page7.setPreferredSize(new Dimension(30, 20));
        jLabel_Page7.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page7MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page7MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page7MouseExited(evt);
            }
        });

        jLabel_NextPage.setBackground(new Color(255, 255, 255));
        jLabel_NextPage.setFont(jLabel_NextPage.getFont().deriveFont(16.0f));
        jLabel_NextPage.setForeground(new Color(0, 102, 102));
        jLabel_NextPage.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_NextPage.setText(ezSharePCFrame.bundle.getString("下一页"));
        jLabel_NextPage.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_NextPage.setMaximumSize(new Dimension(80, 20));
        jLabel_NextPage.setMinimumSize(new Dimension(80, 20));
        jLabel_NextPage.setPreferredSize(new Dimension(80, 20));
        jLabel_NextPage.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_NextPageMouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_NextPageMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_NextPageMouseExited(evt);
            }
        });

        GroupLayout jPanel_PageLayout = new GroupLayout(jPanel_Page);
        jPanel_Page.setLayout(jPanel_PageLayout);
        jPanel_PageLayout.setHorizontalGroup(
                jPanel_PageLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_PageLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel_PrePage, GroupLayout.DEFAULT_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(jLabel_Page1, GroupLayout.DEFAULT_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Page2, GroupLayout.DEFAULT_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Page3, GroupLayout.DEFAULT_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Page4, GroupLayout.DEFAULT_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Page5, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Page6, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Page7, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_NextPage, GroupLayout.DEFAULT_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel_PageLayout.setVerticalGroup(
                jPanel_PageLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel_PageLayout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanel_PageLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabel_PrePage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_NextPage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        jPanel_NNextPage.setBackground(new Color(255, 255, 255));
        jPanel_NNextPage.setPreferredSize(new Dimension(240, 35));

        GroupLayout jPanel_NNextPageLayout = new GroupLayout(jPanel_NNextPage);
        jPanel_NNextPage.setLayout(jPanel_NNextPageLayout);
        jPanel_NNextPageLayout.setHorizontalGroup(
                jPanel_NNextPageLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 127, Short.MAX_VALUE)
        );
        jPanel_NNextPageLayout.setVerticalGroup(
                jPanel_NNextPageLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 65, Short.MAX_VALUE)
        );

        GroupLayout jPanel_MainPageLayout = new GroupLayout(jPanel_MainPage);
        jPanel_MainPage.setLayout(jPanel_MainPageLayout);
        jPanel_MainPageLayout.setHorizontalGroup(
                jPanel_MainPageLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_MainPageLayout.createSequentialGroup()
                                .addComponent(jPanel_PPrePage, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                                .addGap(9, 9, 9)
                                .addComponent(jPanel_Page, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel_NNextPage, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE))
        );
        jPanel_MainPageLayout.setVerticalGroup(
                jPanel_MainPageLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_MainPageLayout.createSequentialGroup()
                                .addGroup(jPanel_MainPageLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(Alignment.TRAILING, jPanel_MainPageLayout.createSequentialGroup()
                                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jPanel_PPrePage, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel_MainPageLayout.createSequentialGroup()
                                                .addGap(23, 23, 23)
                                                .addComponent(jPanel_Page, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel_MainPageLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(jPanel_NNextPage, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap())
        );

        // The initial layout puts the pager at the bottom after a 715-pixel gap. LoadData removes
        // all children and swaps the page to AbsoluteLayout or a 1x1 GridLayout.
        GroupLayout jPanel_OnePageLayout = new GroupLayout(jPanel_OnePage);
        jPanel_OnePage.setLayout(jPanel_OnePageLayout);
        jPanel_OnePageLayout.setHorizontalGroup(
                jPanel_OnePageLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel_MainPage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel_OnePageLayout.setVerticalGroup(
                jPanel_OnePageLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel_OnePageLayout.createSequentialGroup()
                                .addGap(0, 715, Short.MAX_VALUE)
                                .addComponent(jPanel_MainPage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // jPanel1 and jPanel2 are white side spacers, and jPanel3 and jPanel4 are 10-pixel strips
        // above and below; together they frame jPanel_OnePage inside jPanel_CardPhotoFile.
        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setMinimumSize(new Dimension(0, 0));
        jPanel1.setPreferredSize(new Dimension(90, 90));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 89, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setMinimumSize(new Dimension(0, 0));
        jPanel2.setPreferredSize(new Dimension(90, 90));

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 89, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setMinimumSize(new Dimension(100, 10));
        jPanel3.setPreferredSize(new Dimension(721, 10));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 10, Short.MAX_VALUE)
        );

        jPanel4.setBackground(new Color(255, 255, 255));
        jPanel4.setMinimumSize(new Dimension(100, 10));
        jPanel4.setPreferredSize(new Dimension(721, 10));

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 721, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 10, Short.MAX_VALUE)
        );

        GroupLayout jPanel_CardPhotoFileLayout = new GroupLayout(jPanel_CardPhotoFile);
        jPanel_CardPhotoFile.setLayout(jPanel_CardPhotoFileLayout);
        jPanel_CardPhotoFileLayout.setHorizontalGroup(
                jPanel_CardPhotoFileLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_CardPhotoFileLayout.createSequentialGroup()
                                .addGap(1, 1, 1)
                                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel_CardPhotoFileLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(jPanel_CardPhotoFileLayout.createSequentialGroup()
                                                .addGroup(jPanel_CardPhotoFileLayout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(jPanel_OnePage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE))
        );
        jPanel_CardPhotoFileLayout.setVerticalGroup(
                jPanel_CardPhotoFileLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 842, Short.MAX_VALUE)
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, 842, Short.MAX_VALUE)
                        .addGroup(Alignment.TRAILING, jPanel_CardPhotoFileLayout.createSequentialGroup()
                                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel_OnePage, GroupLayout.DEFAULT_SIZE, 810, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jScrollPane_CardPhotoFile.setViewportView(jPanel_CardPhotoFile);

        // Grid toolbar, fixed at 46 pixels high and not floatable.
        jToolBar_CardPhoto.setBackground(new Color(255, 255, 255));
        jToolBar_CardPhoto.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(204, 204, 204)));
        jToolBar_CardPhoto.setFloatable(false);
        jToolBar_CardPhoto.setMaximumSize(new Dimension(32767, 46));
        jToolBar_CardPhoto.setMinimumSize(new Dimension(100, 46));
        jToolBar_CardPhoto.setPreferredSize(new Dimension(100, 46));

        jBtn_Download.setBackground(new Color(255, 255, 255));
        jBtn_Download.setFont(jBtn_Download.getFont().deriveFont(13.0f));
        jBtn_Download.setForeground(new Color(51, 51, 51));
        jBtn_Download.setText(ezSharePCFrame.bundle.getString("下载"));
        jBtn_Download.setActionCommand(ezSharePCFrame.bundle.getString("下载"));
        jBtn_Download.setBorder(null);
        jBtn_Download.setFocusable(false);
        jBtn_Download.setHorizontalTextPosition(SwingConstants.RIGHT);
        jBtn_Download.setLabel(ezSharePCFrame.bundle.getString("下载"));
        jBtn_Download.setMargin(new Insets(2, 2, 2, 2));
        // Button width is 8 pixels per byte of the label in the platform default charset, plus 32.
        // For example, a two-character Chinese label is 6 bytes in UTF-8 and gives 80 pixels, but
        // fewer bytes in a two-byte charset.
        jBtn_Download.setMaximumSize(new Dimension(jBtn_Download.getText().getBytes().length * 8 + 32, 36));
        jBtn_Download.setMinimumSize(new Dimension(jBtn_Download.getText().getBytes().length * 8 + 32, 36));
        jBtn_Download.setPreferredSize(new Dimension(jBtn_Download.getText().getBytes().length * 8 + 32, 36));
        // The mouse listeners swap icon states and do the actual work in mouseClicked; the action
        // listener below calls an empty handler.
        jBtn_Download.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_DownloadMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_DownloadMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_DownloadMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_DownloadMouseExited(evt);
            }

            @Override
            public void mouseClicked(MouseEvent evt) {
                jBtn_DownloadMouseClicked(evt);
            }
        });
        jBtn_Download.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_DownloadActionPerformed(evt);
            }
        });
        jToolBar_CardPhoto.add(jBtn_Download);
        jBtn_Download.getAccessibleContext().setAccessibleName(ezSharePCFrame.bundle.getString("下载"));

        jBtn_ChooseAll.setBackground(new Color(255, 255, 255));
        jBtn_ChooseAll.setFont(jBtn_ChooseAll.getFont().deriveFont(13.0f));
        jBtn_ChooseAll.setForeground(new Color(51, 51, 51));
        // The label comes from the bundle. The tooltip, set later, is what records whether the
        // next click selects or clears.
        jBtn_ChooseAll.setText(ezSharePCFrame.bundle.getString("全选/取消"));
        jBtn_ChooseAll.setBorder(null);
        jBtn_ChooseAll.setFocusable(false);
        jBtn_ChooseAll.setHorizontalTextPosition(SwingConstants.RIGHT);
        jBtn_ChooseAll.setMargin(new Insets(2, 2, 2, 2));
        jBtn_ChooseAll.setMaximumSize(new Dimension(jBtn_ChooseAll.getText().getBytes().length * 8 + 32, 36));
        jBtn_ChooseAll.setMinimumSize(new Dimension(jBtn_ChooseAll.getText().getBytes().length * 8 + 32, 36));
        jBtn_ChooseAll.setPreferredSize(new Dimension(jBtn_ChooseAll.getText().getBytes().length * 8 + 32, 36));
        jBtn_ChooseAll.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_ChooseAllMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_ChooseAllMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_ChooseAllMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_ChooseAllMouseExited(evt);
            }

            @Override
            public void mouseClicked(MouseEvent evt) {
                jBtn_ChooseAllMouseClicked(evt);
            }
        });
        jToolBar_CardPhoto.add(jBtn_ChooseAll);

        jBtn_DownloadDir.setBackground(new Color(255, 255, 255));
        jBtn_DownloadDir.setFont(jBtn_DownloadDir.getFont().deriveFont(13.0f));
        jBtn_DownloadDir.setForeground(new Color(51, 51, 51));
        jBtn_DownloadDir.setText(ezSharePCFrame.bundle.getString("下载当前目录"));
        jBtn_DownloadDir.setBorder(null);
        jBtn_DownloadDir.setFocusable(false);
        jBtn_DownloadDir.setHorizontalTextPosition(SwingConstants.RIGHT);
        jBtn_DownloadDir.setMargin(new Insets(2, 2, 2, 2));
        jBtn_DownloadDir.setMaximumSize(new Dimension(jBtn_DownloadDir.getText().getBytes().length * 8 + 32, 36));
        jBtn_DownloadDir.setMinimumSize(new Dimension(jBtn_DownloadDir.getText().getBytes().length * 8 + 32, 36));
        jBtn_DownloadDir.setPreferredSize(new Dimension(jBtn_DownloadDir.getText().getBytes().length * 8 + 32, 36));
        jBtn_DownloadDir.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_DownloadDirMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_DownloadDirMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_DownloadDirMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_DownloadDirMouseExited(evt);
            }

            @Override
            public void mouseClicked(MouseEvent evt) {
                jBtn_DownloadDirMouseClicked(evt);
            }
        });
        jToolBar_CardPhoto.add(jBtn_DownloadDir);


        jBtn_Refresh.setBackground(new Color(255, 255, 255));
        jBtn_Refresh.setFont(jBtn_Refresh.getFont().deriveFont(13.0f));
        jBtn_Refresh.setForeground(new Color(51, 51, 51));
        jBtn_Refresh.setText(ezSharePCFrame.bundle.getString("刷新"));
        jBtn_Refresh.setBorder(null);
        jBtn_Refresh.setFocusable(false);
        jBtn_Refresh.setHorizontalTextPosition(SwingConstants.RIGHT);
        jBtn_Refresh.setMargin(new Insets(2, 2, 2, 2));
        jBtn_Refresh.setMaximumSize(new Dimension(jBtn_Refresh.getText().getBytes().length * 8 + 32, 36));
        jBtn_Refresh.setMinimumSize(new Dimension(jBtn_Refresh.getText().getBytes().length * 8 + 32, 36));
        jBtn_Refresh.setPreferredSize(new Dimension(jBtn_Refresh.getText().getBytes().length * 8 + 32, 36));
        jBtn_Refresh.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_RefreshMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_RefreshMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_RefreshMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_RefreshMouseExited(evt);
            }

            @Override
            public void mouseClicked(MouseEvent evt) {
                jBtn_RefreshMouseClicked(evt);
            }

        });
        jToolBar_CardPhoto.add(jBtn_Refresh);

        GroupLayout jPanel_ThumbViewLayout = new GroupLayout(jPanel_ThumbView);
        jPanel_ThumbView.setLayout(jPanel_ThumbViewLayout);
        jPanel_ThumbViewLayout.setHorizontalGroup(
                jPanel_ThumbViewLayout.createParallelGroup(Alignment.LEADING).addComponent(jToolBar_CardPhoto, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jScrollPane_CardPhotoFile, GroupLayout.DEFAULT_SIZE, 774, Short.MAX_VALUE));
        jPanel_ThumbViewLayout.setVerticalGroup(
                jPanel_ThumbViewLayout.createParallelGroup(Alignment.LEADING).addGroup(jPanel_ThumbViewLayout.createSequentialGroup().addComponent(jToolBar_CardPhoto, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED).addComponent(jScrollPane_CardPhotoFile, GroupLayout.DEFAULT_SIZE, 830, Short.MAX_VALUE)));

        jPanel_CardPhoto.add(jPanel_ThumbView, "card2");

        jPanel_PicPreView.setBackground(new Color(255, 255, 255));

        jToolBar_PreView.setBackground(new Color(255, 255, 255));
        jToolBar_PreView.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(204, 204, 204)));
        jToolBar_PreView.setFloatable(false);
        jToolBar_PreView.setMaximumSize(new Dimension(520, 40));
        jToolBar_PreView.setMinimumSize(new Dimension(480, 40));
        jToolBar_PreView.setPreferredSize(new Dimension(312, 40));

        // Preview buttons are 48x48 icons with only a tooltip. Their actions come through action
        // listeners, and their mouse listeners only change icons.
        jBtn_PicPre_Save.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_Save.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_Save.setToolTipText(ezSharePCFrame.bundle.getString("保存"));
        jBtn_PicPre_Save.setBorder(null);
        jBtn_PicPre_Save.setFocusable(false);
        jBtn_PicPre_Save.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_Save.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_Save.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_Save.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_Save.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_Save.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_SaveMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_SaveMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_SaveMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_SaveMouseExited(evt);
            }

        });
        jBtn_PicPre_Save.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_SaveActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_Save);

        jBtn_PicPre_PPage.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_PPage.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_PPage.setToolTipText(ezSharePCFrame.bundle.getString("前一张"));
        jBtn_PicPre_PPage.setBorder(null);
        jBtn_PicPre_PPage.setFocusable(false);
        jBtn_PicPre_PPage.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_PPage.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_PPage.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_PPage.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_PPage.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_PPage.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_PPageMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_PPageMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_PPageMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_PPageMouseExited(evt);
            }
        });
        jBtn_PicPre_PPage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_PPageActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_PPage);

        jBtn_PicPre_NPage.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_NPage.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_NPage.setToolTipText(ezSharePCFrame.bundle.getString("后一张"));
        jBtn_PicPre_NPage.setBorder(null);
        jBtn_PicPre_NPage.setFocusable(false);
        jBtn_PicPre_NPage.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_NPage.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_NPage.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_NPage.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_NPage.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_NPage.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_NPageMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_NPageMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_NPageMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_NPageMouseExited(evt);
            }
        });
        jBtn_PicPre_NPage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_NPageActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_NPage);

        jBtn_PicPre_Big.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_Big.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_Big.setToolTipText(ezSharePCFrame.bundle.getString("放大"));
        jBtn_PicPre_Big.setBorder(null);
        jBtn_PicPre_Big.setFocusable(false);
        jBtn_PicPre_Big.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_Big.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_Big.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_Big.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_Big.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_Big.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_BigMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_BigMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_BigMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_BigMouseExited(evt);
            }
        });
        jBtn_PicPre_Big.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_BigActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_Big);


        jBtn_PicPre_Small.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_Small.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_Small.setToolTipText(ezSharePCFrame.bundle.getString("缩小"));
        jBtn_PicPre_Small.setBorder(null);
        jBtn_PicPre_Small.setFocusable(false);
        jBtn_PicPre_Small.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_Small.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_Small.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_Small.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_Small.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_Small.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_SmallMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_SmallMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_SmallMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_SmallMouseExited(evt);
            }
        });
        jBtn_PicPre_Small.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_SmallActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_Small);

        jBtn_PicPre_ShunShi.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_ShunShi.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_ShunShi.setToolTipText(ezSharePCFrame.bundle.getString("顺时针旋转"));
        jBtn_PicPre_ShunShi.setBorder(null);
        jBtn_PicPre_ShunShi.setFocusable(false);
        jBtn_PicPre_ShunShi.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_ShunShi.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_ShunShi.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_ShunShi.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_ShunShi.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_ShunShi.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_ShunShiMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_ShunShiMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_ShunShiMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_ShunShiMouseExited(evt);
            }

        });
        jBtn_PicPre_ShunShi.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_ShunShiActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_ShunShi);

        jBtn_PicPre_NiShi.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_NiShi.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_NiShi.setToolTipText(ezSharePCFrame.bundle.getString("逆时针旋转"));
        jBtn_PicPre_NiShi.setBorder(null);
        jBtn_PicPre_NiShi.setFocusable(false);
        jBtn_PicPre_NiShi.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_NiShi.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_NiShi.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_NiShi.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_NiShi.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_NiShi.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_NiShiMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_NiShiMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_NiShiMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_NiShiMouseExited(evt);
            }
        });
        jBtn_PicPre_NiShi.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_NiShiActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_NiShi);

        jBtn_PicPre_ShuiPing.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_ShuiPing.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_ShuiPing.setToolTipText(ezSharePCFrame.bundle.getString("水平翻转"));
        jBtn_PicPre_ShuiPing.setBorder(null);
        jBtn_PicPre_ShuiPing.setFocusable(false);
        jBtn_PicPre_ShuiPing.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_ShuiPing.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_ShuiPing.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_ShuiPing.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_ShuiPing.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_ShuiPing.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_ShuiPingMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_ShuiPingMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_ShuiPingMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_ShuiPingMouseExited(evt);
            }

        });
        jBtn_PicPre_ShuiPing.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_ShuiPingActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_ShuiPing);

        jBtn_PicPre_ChuiZhi.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_ChuiZhi.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_ChuiZhi.setToolTipText(ezSharePCFrame.bundle.getString("垂直翻转"));
        jBtn_PicPre_ChuiZhi.setBorder(null);
        jBtn_PicPre_ChuiZhi.setFocusable(false);
        jBtn_PicPre_ChuiZhi.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_ChuiZhi.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_ChuiZhi.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_ChuiZhi.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_ChuiZhi.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_ChuiZhi.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_ChuiZhiMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_ChuiZhiMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_ChuiZhiMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_ChuiZhiMouseExited(evt);
            }
        });
        jBtn_PicPre_ChuiZhi.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_ChuiZhiActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_ChuiZhi);

        jBtn_PicPre_Return.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_Return.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_Return.setToolTipText(ezSharePCFrame.bundle.getString("返回"));
        jBtn_PicPre_Return.setBorder(null);
        jBtn_PicPre_Return.setFocusable(false);
        jBtn_PicPre_Return.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_Return.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_Return.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_Return.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_Return.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_Return.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_ReturnMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_ReturnMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_ReturnMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_ReturnMouseExited(evt);
            }
        });
        jBtn_PicPre_Return.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_ReturnActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_Return);

        jScrollPane_Pre.setBackground(new Color(255, 255, 255));
        jScrollPane_Pre.setBorder(null);

        jPanel_Pre.setBackground(new Color(255, 255, 255));
        jPanel_Pre.setPreferredSize(new Dimension(800, 600));

        jScrollPane_PicPre.setBackground(new Color(255, 255, 255));
        jScrollPane_PicPre.setBorder(new LineBorder(new Color(250, 180, 9), 1, true));
        // Scroll bars are never shown. Panning happens by dragging, and bigPic/smallPic move the
        // bar values directly with the 1-pixel steps set in the constructor.
        jScrollPane_PicPre.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane_PicPre.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jScrollPane_PicPre.setPreferredSize(new Dimension(610, 610));

        jPanel_PicPre.setBackground(new Color(255, 255, 255));
        // bigPic and smallPic resize jPanel_PicPre in 20-pixel steps. ShowPrePhoto fills it with a
        // progress bar, an error label or a MyPanel.
        jPanel_PicPre.setPreferredSize(new Dimension(610, 610));

        GroupLayout jPanel_PicPreLayout = new GroupLayout(jPanel_PicPre);
        jPanel_PicPre.setLayout(jPanel_PicPreLayout);
        jPanel_PicPreLayout.setHorizontalGroup(
                jPanel_PicPreLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 667, Short.MAX_VALUE)
        );
        jPanel_PicPreLayout.setVerticalGroup(
                jPanel_PicPreLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 673, Short.MAX_VALUE)
        );

        jScrollPane_PicPre.setViewportView(jPanel_PicPre);

        jLabel_PreFileName.setBackground(new Color(204, 204, 204));
        jLabel_PreFileName.setFont(jLabel_PreFileName.getFont().deriveFont(12.0f));
        jLabel_PreFileName.setForeground(new Color(51, 51, 51));
        jLabel_PreFileName.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text. The preview handlers set it to the file name, and Save reuses that
        // text as the file name on disk.
        jLabel_PreFileName.setText("jLabel1");

        jPanel_a.setBackground(new Color(255, 255, 255));
        jPanel_a.setPreferredSize(new Dimension(52, 0));

        jButton_PrePic.setBackground(new Color(255, 255, 255));
        jButton_PrePic.setFont(new Font("宋体", 1, 24));
        jButton_PrePic.setForeground(new Color(51, 153, 255));
        jButton_PrePic.setBorder(null);
        jButton_PrePic.setFocusable(false);
        jButton_PrePic.setPreferredSize(new Dimension(60, 100));
        // Strip scrolling runs in mouseClicked, and the handler checks the index bounds itself.
        jButton_PrePic.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jButton_PrePicMouseClicked(evt);
            }
        });
        jButton_PrePic.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_PrePicActionPerformed(evt);
            }
        });

        GroupLayout jPanel_aLayout = new GroupLayout(jPanel_a);
        jPanel_a.setLayout(jPanel_aLayout);
        jPanel_aLayout.setHorizontalGroup(
                jPanel_aLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel_aLayout.createSequentialGroup()
                                .addContainerGap(58, Short.MAX_VALUE)
                                .addComponent(jButton_PrePic, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        jPanel_aLayout.setVerticalGroup(
                jPanel_aLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel_aLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(jButton_PrePic, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        jPanel_b.setBackground(new Color(255, 255, 255));
        jPanel_b.setPreferredSize(new Dimension(52, 0));

        jButton_NextPic.setBackground(new Color(255, 255, 255));
        jButton_NextPic.setFont(new Font("宋体", 1, 24));
        jButton_NextPic.setForeground(new Color(51, 153, 255));
        jButton_NextPic.setBorder(null);
        jButton_NextPic.setFocusable(false);
        jButton_NextPic.setPreferredSize(new Dimension(60, 100));
        jButton_NextPic.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jButton_NextPicMouseClicked(evt);
            }
        });
        GroupLayout jPanel_bLayout = new GroupLayout(jPanel_b);
        jPanel_b.setLayout(jPanel_bLayout);
        jPanel_bLayout.setHorizontalGroup(
                jPanel_bLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_bLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jButton_NextPic, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(58, Short.MAX_VALUE))
        );
        jPanel_bLayout.setVerticalGroup(
                jPanel_bLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel_bLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(jButton_NextPic, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel_c.setBackground(new Color(255, 255, 255));

        GroupLayout jPanel_cLayout = new GroupLayout(jPanel_c);
        jPanel_c.setLayout(jPanel_cLayout);
        jPanel_cLayout.setHorizontalGroup(
                jPanel_cLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel_cLayout.setVerticalGroup(
                jPanel_cLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 665, Short.MAX_VALUE)
        );

        jPanel_d.setBackground(new Color(255, 255, 255));

        GroupLayout jPanel_dLayout = new GroupLayout(jPanel_d);
        jPanel_d.setLayout(jPanel_dLayout);
        jPanel_dLayout.setHorizontalGroup(
                jPanel_dLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel_dLayout.setVerticalGroup(
                jPanel_dLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        // The five strip slots are MyPanel objects held in JPanel fields; the strip code casts
        // them back to MyPanel to call setIcon and getIcon.
        jLabel_Thumb1.setBackground(new Color(255, 255, 255));
        jLabel_Thumb1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Thumb1MouseClicked(evt);
            }
        });

        GroupLayout jLabel_Thumb1Layout = new GroupLayout(jLabel_Thumb1);
        jLabel_Thumb1.setLayout(jLabel_Thumb1Layout);
        jLabel_Thumb1Layout.setHorizontalGroup(
                jLabel_Thumb1Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );
        jLabel_Thumb1Layout.setVerticalGroup(
                jLabel_Thumb1Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );

        jLabel_Thumb2.setBackground(new Color(255, 255, 255));
        jLabel_Thumb2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel_Thumb2MouseClicked(evt);
            }
        });

        GroupLayout jLabel_Thumb2Layout = new GroupLayout(jLabel_Thumb2);
        jLabel_Thumb2.setLayout(jLabel_Thumb2Layout);
        jLabel_Thumb2Layout.setHorizontalGroup(
                jLabel_Thumb2Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );
        jLabel_Thumb2Layout.setVerticalGroup(
                jLabel_Thumb2Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );

        jLabel_Thumb3.setBackground(new Color(255, 255, 255));
        jLabel_Thumb3.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Thumb3MouseClicked(evt);
            }
        });

        GroupLayout jLabel_Thumb3Layout = new GroupLayout(jLabel_Thumb3);
        jLabel_Thumb3.setLayout(jLabel_Thumb3Layout);
        jLabel_Thumb3Layout.setHorizontalGroup(
                jLabel_Thumb3Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );
        jLabel_Thumb3Layout.setVerticalGroup(
                jLabel_Thumb3Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );

        jLabel_Thumb4.setBackground(new Color(255, 255, 255));
        jLabel_Thumb4.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Thumb4MouseClicked(evt);
            }
        });

        GroupLayout jLabel_Thumb4Layout = new GroupLayout(jLabel_Thumb4);
        jLabel_Thumb4.setLayout(jLabel_Thumb4Layout);
        jLabel_Thumb4Layout.setHorizontalGroup(
                jLabel_Thumb4Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );
        jLabel_Thumb4Layout.setVerticalGroup(
                jLabel_Thumb4Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );

        jLabel_Thumb5.setBackground(new Color(255, 255, 255));
        jLabel_Thumb5.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Thumb5MouseClicked(evt);
            }
        });

        GroupLayout jLabel_Thumb5Layout = new GroupLayout(jLabel_Thumb5);
        jLabel_Thumb5.setLayout(jLabel_Thumb5Layout);
        jLabel_Thumb5Layout.setHorizontalGroup(
                jLabel_Thumb5Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );
        jLabel_Thumb5Layout.setVerticalGroup(
                jLabel_Thumb5Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );

        // Preview layout: the picture pane between spacers c and d, the file name below it, then
        // the five strip thumbnails flanked by arrow panels a and b.
        GroupLayout jPanel_PreLayout = new GroupLayout(jPanel_Pre);
        jPanel_Pre.setLayout(jPanel_PreLayout);
        jPanel_PreLayout.setHorizontalGroup(
                jPanel_PreLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_PreLayout.createSequentialGroup()
                                .addComponent(jPanel_a, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE)
                                .addGap(12, 12, 12)
                                .addComponent(jLabel_Thumb1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Thumb2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(jLabel_Thumb3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Thumb4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(8, 8, 8)
                                .addComponent(jLabel_Thumb5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel_b, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE))
                        .addComponent(jLabel_PreFileName, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel_PreLayout.createSequentialGroup()
                                .addComponent(jPanel_c, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jScrollPane_PicPre, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel_d, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel_PreLayout.setVerticalGroup(
                jPanel_PreLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel_PreLayout.createSequentialGroup()
                                .addGroup(jPanel_PreLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel_PreLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(jPanel_PreLayout.createParallelGroup(Alignment.TRAILING)
                                                        .addComponent(jPanel_c, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jPanel_d, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addComponent(jScrollPane_PicPre, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_PreFileName)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel_PreLayout.createParallelGroup(Alignment.TRAILING)
                                        .addGroup(jPanel_PreLayout.createParallelGroup(Alignment.LEADING, false)
                                                .addComponent(jPanel_a, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                                                .addComponent(jPanel_b, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
                                        .addComponent(jLabel_Thumb1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Thumb2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Thumb3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Thumb4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Thumb5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        jScrollPane_Pre.setViewportView(jPanel_Pre);

        GroupLayout jPanel_PicPreViewLayout = new GroupLayout(jPanel_PicPreView);
        jPanel_PicPreView.setLayout(jPanel_PicPreViewLayout);
        jPanel_PicPreViewLayout.setHorizontalGroup(
                jPanel_PicPreViewLayout.createParallelGroup(Alignment.LEADING).addComponent(jScrollPane_Pre, GroupLayout.DEFAULT_SIZE, 774, Short.MAX_VALUE).addGroup(jPanel_PicPreViewLayout
                        .createSequentialGroup().addContainerGap().addComponent(jToolBar_PreView, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel_PicPreViewLayout.setVerticalGroup(
                jPanel_PicPreViewLayout.createParallelGroup(Alignment.LEADING).addGroup(jPanel_PicPreViewLayout.createSequentialGroup().addComponent(jToolBar_PreView, GroupLayout.DEFAULT_SIZE, 48, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED).addComponent(jScrollPane_Pre, GroupLayout.DEFAULT_SIZE, 828, Short.MAX_VALUE)));

        jPanel_CardPhoto.add(jPanel_PicPreView, "card3");

        // Whole panel: the tree above the prompt box on the left, with the card panel filling the
        // rest.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(jScrollPane_CardPhotoDir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jPanel_Prompt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(jPanel_CardPhoto, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel_CardPhoto, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jScrollPane_CardPhotoDir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel_Prompt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
    }
    public JLabel jLabel_NextPage;
    public JLabel jLabel_Page1;
    public JLabel jLabel_Page2;
    public JLabel jLabel_Page3;
    public JLabel jLabel_Page4;
    public JLabel jLabel_Page5;
    public JLabel jLabel_Page6;
    public JLabel jLabel_Page7;
    public JLabel jLabel_PreFileName;
    public JLabel jLabel_PrePage;
    public JLabel jLabel_PromptInfo;
    /**
     * Declared as JPanel but created as MyPanel in initComponents; the casts in the strip handlers
     * rely on that.
     */
    public JPanel jLabel_Thumb1;
    public JPanel jLabel_Thumb2;
    public JPanel jLabel_Thumb3;
    public JPanel jLabel_Thumb4;
    public JPanel jLabel_Thumb5;
    public JPanel jPanel1;
    public JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    public JPanel jPanel_CardPhoto;
    public JPanel jPanel_NNextPage;
    public JPanel jPanel_PPrePage;
    public JPanel jPanel_Page;
    public JPanel jPanel_PicPre;
    public JPanel jPanel_Pre;
    private JPanel jPanel_Prompt;
    public JPanel jPanel_PromptThumb;
    private JPanel jPanel_a;
    private JPanel jPanel_b;
    private JPanel jPanel_c;
    private JPanel jPanel_d;
    public JScrollPane jScrollPane_CardPhotoDir;
    public JScrollPane jScrollPane_Pre;
    public JToolBar jToolBar_CardPhoto;
    private JToolBar jToolBar_PreView;


    /**
     * Refreshes every thumbnail on the page from the download tables. Downloading rows match by
     * file URL in column 9 and give status (column 7), total size (13) and bytes done (14).
     * Downloaded rows match by URL in column 7, with status in column 5 and the local path in
     * column 8.
     */
    public void UpdateThumbProgress() {
        // The last child of the page is left out, as in every loop over jPanel_OnePage in this
        // class.
        int nCount = jPanel_OnePage.getComponentCount()-1;
        for (int i=0; i<nCount; ++i) {
            // The child count is read again on each pass, so an index past a page that has shrunk
            // is skipped instead of fetched.
            if (jPanel_OnePage.getComponentCount()-1<i){
                continue;
            }
            javax.swing.JProgressBar jProgress = null;
            javax.swing.JLabel jDownloadFlag = null;
            JPanel jPanelThumb = (JPanel) jPanel_OnePage.getComponent(i);
            int n = jPanelThumb.getComponentCount();
            // Only thumbnails with at least five children are handled. The progress bar and the
            // status flag are found among children 0 to 4 by the component names 进度条 and 标志, and a
            // thumbnail lacking either is skipped.
            if (n>=5) {
                if (jPanelThumb.getComponent(0).getName().equals("进度条")) {
                    jProgress = (javax.swing.JProgressBar) jPanelThumb.getComponent(0);
                }
                else if (jPanelThumb.getComponent(1).getName().equals("进度条")) {
                    jProgress = (javax.swing.JProgressBar) jPanelThumb.getComponent(1);
                }
                else if (jPanelThumb.getComponent(2).getName().equals("进度条")) {
                    jProgress = (javax.swing.JProgressBar) jPanelThumb.getComponent(2);
                }
                else if (jPanelThumb.getComponent(3).getName().equals("进度条")) {
                    jProgress = (javax.swing.JProgressBar) jPanelThumb.getComponent(3);
                }
                else if (jPanelThumb.getComponent(4).getName().equals("进度条")) {
                    jProgress = (javax.swing.JProgressBar) jPanelThumb.getComponent(4);
                }
                else {
                    continue;
                }

                if (jPanelThumb.getComponent(0).getName().equals("标志")) {
                    jDownloadFlag = (javax.swing.JLabel) jPanelThumb.getComponent(0);
                }
                else if (jPanelThumb.getComponent(1).getName().equals("标志")) {
                    jDownloadFlag = (javax.swing.JLabel) jPanelThumb.getComponent(1);
                }
                else if (jPanelThumb.getComponent(2).getName().equals("标志")) {
                    jDownloadFlag = (javax.swing.JLabel) jPanelThumb.getComponent(2);
                }
                else if (jPanelThumb.getComponent(3).getName().equals("标志")) {
                    jDownloadFlag = (javax.swing.JLabel) jPanelThumb.getComponent(3);
                }
                else if (jPanelThumb.getComponent(4).getName().equals("标志")) {
                    jDownloadFlag = (javax.swing.JLabel) jPanelThumb.getComponent(4);
                }
                else {
                    continue;
                }
                boolean bExist = false;
                for (int j=0; j<jPanel_DownloadMng.jTable_DownloadingList.getRowCount(); ++j) {
                    // A page number below 1 ends the search, and indices beyond listEZFile are
                    // skipped, so a thumbnail count that differs from the file list does not throw
                    // here.
                    if (nCurPage<1) {
                        break;
                    }
                    int nSize = listEZFile.size();
                    if (nSize-1>=i) {
                    }
                    else {
                        continue;
                    }
                    String strURL = listEZFile.get(i).getImgURL();
                    String strURL1 = jPanel_DownloadMng.jTable_DownloadingList.getValueAt(j, 9).toString();
                    if (strURL.equals(strURL1)) {
                        // Status 1 hides the flag and shows the bar with the share done. Statuses
                        // 0, 2, 3, 4 and 5 hide the bar and show download_pause, download_wait,
                        // download_cardfilelose, download_createfilefailed and wififailed. Any
                        // other value changes nothing but still counts as a match.
                        int nStatus = Integer.valueOf(jPanel_DownloadMng.jTable_DownloadingList.getValueAt(j, 7).toString());
                        Double nFileSize = Double.valueOf(jPanel_DownloadMng.jTable_DownloadingList.getValueAt(j,13).toString());
                        Double nDownloadingSize = Double.valueOf(jPanel_DownloadMng.jTable_DownloadingList.getValueAt(j,14).toString());
                        if (nStatus==1) {
                            jDownloadFlag.setVisible(false);
                            if (!jProgress.isVisible()) {
                                jProgress.setVisible(true);
                            }
                            // Percentage is bytes done over the total, e.g. 512000 of 2048000
                            // gives 25. A total of 0 gives Infinity, whose intValue is
                            // Integer.MAX_VALUE, or NaN, whose intValue is 0; the bar's model
                            // clamps either into its range.
                            Double lPos =  (nDownloadingSize*100)/nFileSize;
                            int nPos = lPos.intValue();
                            jProgress.setValue(nPos);
                        }
                        else if (nStatus==0) {
                            jDownloadFlag.setVisible(true);
                            jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/download_pause.png")));
                            if (jProgress.isVisible()) {
                                jProgress.setVisible(false);
                            }
                        }
                        else if (nStatus==2) {
                            jDownloadFlag.setVisible(true);
                            jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/download_wait.png")));
                            if (jProgress.isVisible()) {
                                jProgress.setVisible(false);
                            }
                        }
                        else if (nStatus==3) {
                            jDownloadFlag.setVisible(true);
                            jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/download_cardfilelose.png")));
                            if (jProgress.isVisible()) {
                                jProgress.setVisible(false);
                            }
                        }
                        else if (nStatus==4) {
                            jDownloadFlag.setVisible(true);
                            jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/download_createfilefailed.png")));
                            if (jProgress.isVisible()) {
                                jProgress.setVisible(false);
                            }
                        }
                        else if (nStatus==5) {
                            jDownloadFlag.setVisible(true);
                            jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/wififailed.png")));
                            if (jProgress.isVisible()) {
                                jProgress.setVisible(false);
                            }
                        }
                        bExist = true;
                    }
                }

                // For each downloaded row, the status is first re-derived from the local file in
                // column 8 and written back into columns 5 and 0, before the URL match. This
                // rewrite therefore runs once per row for every thumbnail.
                for (int j=0; j<jPanel_DownloadMng.jTable_DownloadedList.getRowCount(); j++) {
                    Image image_status = new ImageIcon(getClass().getResource("/res/download_ok.png")).getImage();
                    File flocalfile = new File((String) jPanel_DownloadMng.jTable_DownloadedList.getValueAt(j, 8));
                    int nOverStatus = Integer.valueOf((String)jPanel_DownloadMng.jTable_DownloadedList.getValueAt(j, 5));
                    // Status 2 or 4 with the local file gone becomes 4 with the disk-file-lost
                    // icon. Status 4 with the file present again becomes 2 with the OK icon.
                    // Status 3 gets the card-file-lost icon, and any other status the OK icon.
                    if(!flocalfile.exists() && (nOverStatus==2 || nOverStatus==4)){
                        image_status = new ImageIcon(getClass().getResource("/res/download_diskfilelose.png")).getImage();
                        nOverStatus = 4;
                    }
                    else if(flocalfile.exists() && nOverStatus==4){
                        image_status = new ImageIcon(getClass().getResource("/res/download_ok.png")).getImage();
                        nOverStatus = 2;
                    }
                    else if(nOverStatus==3){
                        image_status = new ImageIcon(getClass().getResource("/res/download_cardfilelose.png")).getImage();
                    }
                    jPanel_DownloadMng.jTable_DownloadedList.setValueAt(String.valueOf(nOverStatus), j, 5);
                    jPanel_DownloadMng.jTable_DownloadedList.setValueAt(image_status, j, 0);
                    jPanel_DownloadMng.jTable_DownloadedList.validate();
                    if (nCurPage<1) {
                        break;
                    }
                    int nSize = listEZFile.size();
                    if (nSize-1>=i) {
                    }
                    else {
                        continue;
                    }
                    String strURL = listEZFile.get(i).getImgURL();
                    String strURL1 = jPanel_DownloadMng.jTable_DownloadedList.getValueAt(j, 7).toString();
                    // A matching downloaded row shows the flag with the card-file-lost icon for 3,
                    // the create-failed icon for 4 and the OK icon otherwise, and hides the bar.
                    if (strURL.equals(strURL1)) {
                        int nStatus = Integer.valueOf(jPanel_DownloadMng.jTable_DownloadedList.getValueAt(j, 5).toString());
                        jDownloadFlag.setVisible(true);
                        if(nStatus==3){
                            jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/download_cardfilelose.png")));
                        }
                        else if(nStatus==4){
                            jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/download_createfilefailed.png")));
                        }
                        else{
                            jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/download_ok.png")));
                        }
                        if (jProgress.isVisible()) {
                            jProgress.setVisible(false);
                        }
                        bExist = true;
                    }
                }
                // With no row in either table, the bar, if shown, returns to 0 and is hidden; the
                // flag keeps whatever it had.
                if (bExist==false) {
                    if (jProgress.isVisible()) {
                        jProgress.setValue(0);
                        jProgress.setVisible(false);
                    }
                }
            }
        }
    }

    //strDownloadURL  thumbnail image file URL
    //jProgress  progressBar for this file thumbnail
    public void UpdateThumbProgress(String strDownloadURL, javax.swing.JProgressBar jProgress, javax.swing.JLabel jDownloadFlag) {
        // Single-thumbnail form with the same status mapping against the downloading table. A
        // downloaded match always shows the OK icon, the downloaded table is not rewritten, and
        // with no match nothing changes. The loops do not stop at a match, so a later matching row
        // overrides an earlier one.
        for (int j=0; j<jPanel_DownloadMng.jTable_DownloadingList.getRowCount(); ++j) {
            // The cell object is passed straight to String.equals, so only a String cell equal to
            // the URL matches.
            if (strDownloadURL.equals(jPanel_DownloadMng.jTable_DownloadingList.getValueAt(j, 9))) {
                int nStatus = Integer.valueOf(jPanel_DownloadMng.jTable_DownloadingList.getValueAt(j, 7).toString());
                Double nFileSize = Double.valueOf(jPanel_DownloadMng.jTable_DownloadingList.getValueAt(j,13).toString());
                Double nDownloadingSize = Double.valueOf(jPanel_DownloadMng.jTable_DownloadingList.getValueAt(j,14).toString());
                if (nStatus==1) {
                    jDownloadFlag.setVisible(false);
                    if (!jProgress.isVisible()) {
                        jProgress.setVisible(true);
                    }
                    Double lPos =  (nDownloadingSize*100)/nFileSize;
                    int nPos = lPos.intValue();
                    jProgress.setValue(nPos);
                }
                else if (nStatus==0) {
                    jDownloadFlag.setVisible(true);
                    jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/download_pause.png")));
                    if (jProgress.isVisible()) {
                        jProgress.setVisible(false);
                    }
                }
                else if (nStatus==2) {
                    jDownloadFlag.setVisible(true);
                    jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/download_wait.png")));
                    if (jProgress.isVisible()) {
                        jProgress.setVisible(false);
                    }
                }
                else if (nStatus==3) {
                    jDownloadFlag.setVisible(true);
                    jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/download_cardfilelose.png")));
                    if (jProgress.isVisible()) {
                        jProgress.setVisible(false);
                    }
                }
                else if (nStatus==4) {
                    jDownloadFlag.setVisible(true);
                    jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/download_createfilefailed.png")));
                    if (jProgress.isVisible()) {
                        jProgress.setVisible(false);
                    }
                }
                else if (nStatus==5) {
                    jDownloadFlag.setVisible(true);
                    jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/wififailed.png")));
                    if (jProgress.isVisible()) {
                        jProgress.setVisible(false);
                    }
                }
            }
        }
        for (int j=0; j<jPanel_DownloadMng.jTable_DownloadedList.getRowCount(); ++j) {
            if (strDownloadURL.equals(jPanel_DownloadMng.jTable_DownloadedList.getValueAt(j, 7).toString())) {
                jDownloadFlag.setVisible(true);
                jDownloadFlag.setIcon(new ImageIcon(getClass().getResource("/res/download_ok.png")));
                if (jProgress.isVisible()) {
                    jProgress.setVisible(false);
                }
            }
        }
    }

    /**
     * Starts a ShowFileListThread for page pageID of folderDir, with photoNum files per page. A
     * thread is started only when Init accepts the arguments. The call returns at once, and
     * earlier page threads are not stopped here; every call in this class passes countOnePage and
     * flag 0.
     */
    public void ShowPage(String folderDir, int showType, int pageID, int photoNum, int flag) {
        // Any pending strip preview is forgotten, so a ShowPrePhoto result that arrives later with
        // a non-zero slot is dropped.
        lastPre = 0;
        showThread = null;
        showThread = new ShowFileListThread();
        if (showThread == null) {
            return;
        }
        if (showThread.Init(mainFrame, this, folderDir, showType, pageID, photoNum, flag)) {
            tShowThread = null;
            tShowThread = new Thread(showThread);
            if (tShowThread == null) {
                return;
            }
            tShowThread.start();
        }
    }

    /**
     * Previous page: runs only while the label is enabled, and decrements nCurPage in place before
     * the call.
     */
    private void jLabel_PrePageMouseClicked(java.awt.event.MouseEvent evt) {
        if (!SwingUtilities.isLeftMouseButton(evt))
            return;
        if (jLabel_PrePage.isEnabled()) {
            if (!mainFrame.AllowOpr()) {
                return;
            }
            ShowPage(strFolderName, nFolderType, --nCurPage, countOnePage, 0);
        }
    }

    /**
     * Clicking the label of the current page does nothing. Otherwise the label's text, parsed as a
     * number, becomes nCurPage and is loaded.
     */
    private void jLabel_Page1MouseClicked(java.awt.event.MouseEvent evt) {
        if (!SwingUtilities.isLeftMouseButton(evt))
            return;
        if (jLabel_Page1.getText().equals(String.valueOf(nCurPage))) {
            return;
        }
        if (!mainFrame.AllowOpr()) {
            return;
        }
        nCurPage = Integer.valueOf(jLabel_Page1.getText());
        ShowPage(strFolderName, nFolderType, nCurPage, countOnePage, 0);
    }

    /**
     * A label showing "..." is a placeholder and is ignored, like the current page.
     */
    private void jLabel_Page3MouseClicked(java.awt.event.MouseEvent evt) {
        if (!SwingUtilities.isLeftMouseButton(evt))
            return;
        if (jLabel_Page3.getText().equals(String.valueOf(nCurPage)) || jLabel_Page3.getText().equals("..."))
            return;
        if (!mainFrame.AllowOpr()) {
            return;
        }
        nCurPage = Integer.valueOf(jLabel_Page3.getText());
        ShowPage(strFolderName, nFolderType, nCurPage, countOnePage, 0);
    }

    private void jLabel_Page4MouseClicked(java.awt.event.MouseEvent evt) {
        if (!SwingUtilities.isLeftMouseButton(evt))
            return;
        if (jLabel_Page4.getText().equals(String.valueOf(nCurPage)) || jLabel_Page4.getText().equals("..."))
            return;
        if (!mainFrame.AllowOpr()) {
            return;
        }
        nCurPage = Integer.valueOf(jLabel_Page4.getText());
        ShowPage(strFolderName, nFolderType, nCurPage, countOnePage, 0);
    }

    private void jLabel_Page5MouseClicked(java.awt.event.MouseEvent evt) {
        if (!SwingUtilities.isLeftMouseButton(evt))
            return;
        if (jLabel_Page5.getText().equals(String.valueOf(nCurPage))) {
            return;
        }
        if (!mainFrame.AllowOpr()) {
            return;
        }
        nCurPage = Integer.valueOf(jLabel_Page5.getText());
        ShowPage(strFolderName, nFolderType, nCurPage, countOnePage, 0);
    }

    /**
     * Next page: runs only while the label is enabled, and increments nCurPage in place before the
     * call.
     */
    private void jLabel_NextPageMouseClicked(java.awt.event.MouseEvent evt) {
        if (!SwingUtilities.isLeftMouseButton(evt))
            return;
        if (jLabel_NextPage.isEnabled()) {
            if (!mainFrame.AllowOpr()) {
                return;
            }
            ShowPage(strFolderName, nFolderType, ++nCurPage, countOnePage, 0);
        }
    }

    private void jLabel_Page2MouseClicked(java.awt.event.MouseEvent evt) {
        if (!SwingUtilities.isLeftMouseButton(evt))
            return;
        if (jLabel_Page2.getText().equals(String.valueOf(nCurPage)) || jLabel_Page2.getText().equals("..."))
            return;
        if (!mainFrame.AllowOpr()) {
            return;
        }
        nCurPage = Integer.valueOf(jLabel_Page2.getText());
        ShowPage(strFolderName, nFolderType, nCurPage, countOnePage, 0);
    }

    /**
     * On exit the hover border is removed, except on a "..." placeholder.
     */
    private void jLabel_Page1MouseExited(java.awt.event.MouseEvent evt) {
        if ("...".equals(jLabel_Page1.getText()))
            return;
        jLabel_Page1.setBorder(null);
    }

    /**
     * No hover border on "..." or on a label with a black foreground, the colour that marks a
     * label the hover code leaves alone.
     */
    private void jLabel_Page1MouseEntered(java.awt.event.MouseEvent evt) {
        if ("...".equals(jLabel_Page1.getText()) || jLabel_Page1.getForeground().equals(Color.black))
            return;
        jLabel_Page1.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));
    }

    /**
     * Previous and Next react to hovering only while enabled.
     */
    private void jLabel_PrePageMouseEntered(java.awt.event.MouseEvent evt) {
        if (jLabel_PrePage.isEnabled())
            jLabel_PrePage.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));
    }

    private void jLabel_PrePageMouseExited(java.awt.event.MouseEvent evt) {
        if (jLabel_PrePage.isEnabled())
            jLabel_PrePage.setBorder(null);
    }

    private void jLabel_Page2MouseEntered(java.awt.event.MouseEvent evt) {
        if ("...".equals(jLabel_Page2.getText()) || jLabel_Page2.getForeground().equals(Color.black))
            return;
        jLabel_Page2.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));
    }

    private void jLabel_Page2MouseExited(java.awt.event.MouseEvent evt) {
        if ("...".equals(jLabel_Page2.getText()) || jLabel_Page2.getForeground().equals(Color.black))
            return;
        jLabel_Page2.setBorder(null);
    }

    private void jLabel_Page3MouseEntered(java.awt.event.MouseEvent evt) {
        if ("...".equals(jLabel_Page3.getText()) || jLabel_Page3.getForeground().equals(Color.black))
            return;
        jLabel_Page3.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));
    }

    private void jLabel_Page3MouseExited(java.awt.event.MouseEvent evt) {
        if ("...".equals(jLabel_Page3.getText()) || jLabel_Page3.getForeground().equals(Color.black))
            return;
        jLabel_Page3.setBorder(null);
    }

    private void jLabel_Page4MouseEntered(java.awt.event.MouseEvent evt) {
        if ("...".equals(jLabel_Page4.getText()) || jLabel_Page4.getForeground().equals(Color.black))
            return;
        jLabel_Page4.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));
    }

    private void jLabel_Page4MouseExited(java.awt.event.MouseEvent evt) {
        if ("...".equals(jLabel_Page4.getText()) || jLabel_Page4.getForeground().equals(Color.black))
            return;
        jLabel_Page4.setBorder(null);
    }

    private void jLabel_Page5MouseEntered(java.awt.event.MouseEvent evt) {
        if ("...".equals(jLabel_Page5.getText()) || jLabel_Page5.getForeground().equals(Color.black))
            return;
        jLabel_Page5.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));
    }

    private void jLabel_Page5MouseExited(java.awt.event.MouseEvent evt) {
        if ("...".equals(jLabel_Page5.getText()) || jLabel_Page5.getForeground().equals(Color.black))
            return;
        jLabel_Page5.setBorder(null);
    }

    private void jLabel_NextPageMouseEntered(java.awt.event.MouseEvent evt) {
        if (jLabel_NextPage.isEnabled())
            jLabel_NextPage.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));
    }

    private void jLabel_NextPageMouseExited(java.awt.event.MouseEvent evt) {
        if (jLabel_NextPage.isEnabled())
            jLabel_NextPage.setBorder(null);
    }

    
    /**
     * Zooms in one step: jPanel_PicPre grows by 20 pixels each way and both scroll bars move by
     * 10, half the growth, so the view stays centred. Once the pane is larger than the image in
     * both directions, Big is disabled and nothing grows.
     */
    private void bigPic()
    {
        if(!jBtn_PicPre_Small.isEnabled() )
            jBtn_PicPre_Small.setEnabled(true);
        
        // The preview pane's first child must be the MyPanel installed by ShowPrePhoto; its
        // getIcon returns the picture as an Image.
        MyPanel mypanel = (MyPanel)jPanel_PicPre.getComponent(0);
        // Example: with a 610x610 pane and an 800x600 image, 610 is not larger than 800, so the
        // pane grows to 630x630. Once both sides exceed the image's, Big is disabled.
        if(      jPanel_PicPre.getWidth() > mypanel.getIcon().getWidth(null) 
              && jPanel_PicPre.getHeight() > mypanel.getIcon().getHeight(null) )
        {
            jBtn_PicPre_Big.setEnabled(false);
            return;
        }
        
        // Hiding and showing the pane makes Swing revalidate it, so the new preferred size is laid
        // out when it reappears.
        jPanel_PicPre.setVisible(false);
        jPanel_PicPre.setPreferredSize(new Dimension(jPanel_PicPre.getWidth() + 20,
                                                     jPanel_PicPre.getHeight() + 20));
        scrollHValue = jScrollPane_PicPre.getHorizontalScrollBar().getValue();
        scrollVValue = jScrollPane_PicPre.getVerticalScrollBar().getValue();
        jScrollPane_PicPre.getHorizontalScrollBar().setValue(scrollHValue + 10);
        jScrollPane_PicPre.getVerticalScrollBar().setValue(scrollVValue + 10);
        jPanel_PicPre.repaint();
        jPanel_PicPre.setVisible(true);
    }
    
    private void jBtn_PicPre_BigActionPerformed(ActionEvent evt) 
    {
        bigPic();
    }
    
    /**
     * Opens the tree selection after a left-button release. The root or a library reloads
     * everything through LoadData. A folder is looked up by name in a fresh folder list, its
     * library's children are rebuilt with current counts, and page 1 is shown.
     */
    private void ClickedDir(MouseEvent evt) 
    {        
        if (evt.getSource() instanceof JTree)  
        {
            if(!mainFrame.AllowOpr())
                return;
            
            // A release over empty space finds no path and is ignored. The node actually used is
            // the tree's current selection.
            TreePath path = jTree_CardPhotoDir.getPathForLocation(evt.getX(), evt.getY());  
            if(path == null)
                return;
            
            IconNode note = (IconNode)jTree_CardPhotoDir.getLastSelectedPathComponent();
            if(note == null)
                return;
            // Same file-time hand-over as in Refresh: the newer noted time is accepted, first
            // raised to the card's own maximum when the MAC still matches.
            if(ezSharePCFrame.lNewMaxTime > ezSharePCFrame.lMaxTime)
            {
                String strTmpMac = mainFrame.GetMac();
                if(strTmpMac != null && !strTmpMac.isEmpty() && 
                   mainFrame.strMac != null && !mainFrame.strMac.isEmpty() &&
                   strTmpMac.equals(mainFrame.strMac))
                {
                    
                    long lTime = EZShare.shareMaxTime();
                    if(lTime > ezSharePCFrame.lNewMaxTime )
                        ezSharePCFrame.lNewMaxTime = lTime;
                }
                ezSharePCFrame.lMaxTime = ezSharePCFrame.lNewMaxTime;
                System.out.println("新时间赋值给当前时间");
            }
            // Clicking the root or a library reloads the whole view through the frame's card-photo
            // panel.
            if(note.isRoot()) {
                mainFrame.jPanel_CardPhoto.LoadData();
                return;
            }
            IconNode in = (IconNode)note.getParent();
            if(in.isRoot()) {
                mainFrame.jPanel_CardPhoto.LoadData();
                return;
            }
            int nSelect = -1;
            // The library is recognised by comparing its text with the bundle strings 视频 and 照片,
            // the labels LoadData gave to the library nodes.
            String strFolderType = in.getText();
            String strTmpFolderName = null;
            if(ezSharePCFrame.bundle.getString("视频").equals(strFolderType)){
                // The clicked node's index in its library is its index in the old list. Its name
                // is read before the list is fetched again and then found by name in the new list;
                // a folder that has vanished triggers a full LoadData.
                strTmpFolderName = listVideoFolder.get(note.getParent().getIndex(note)).getName();
                listVideoFolder = EZShare.shareFolders(1);
                for(int n = 0;n< listVideoFolder.size();n++){
                    if(strTmpFolderName.equals(listVideoFolder.get(n).getName()))
                        nSelect = n;    
                }
                if(nSelect == -1){
                    mainFrame.jPanel_CardPhoto.LoadData();
                    return;
                }
                
                nFolderType = 1;
                strFolderName = listVideoFolder.get(nSelect).getName();
                nFileCount = listVideoFolder.get(nSelect).getCount();
            }
            else if(ezSharePCFrame.bundle.getString("照片").equals(strFolderType)) {
                strTmpFolderName = listPhotoFolder.get(note.getParent().getIndex(note)).getName();
                listPhotoFolder = EZShare.shareFolders(0);
                for(int n = 0;n< listPhotoFolder.size();n++){
                    if(strTmpFolderName.equals(listPhotoFolder.get(n).getName()))
                        nSelect = n;    
                }
                if(nSelect == -1){
                    mainFrame.jPanel_CardPhoto.LoadData();
                    return;
                }
                
                nFolderType = 0;
                strFolderName = listPhotoFolder.get(nSelect).getName();
                nFileCount = listPhotoFolder.get(nSelect).getCount();
            }  
            
            jBtn_ChooseAll.setToolTipText(ezSharePCFrame.bundle.getString("全选"));
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/cancelchoose1.png")));
            // Empty folder: the code leaves preview mode, waits for page threads, then fills the
            // page with the empty image. The tree is not rebuilt on this branch.
            if(nFileCount == 0)
            {
                if(jPanel_PicPreView.isVisible()){ ///< 预览图显示时切回缩略图
                    jPanel_PicPreView.setVisible(false);
                    jPanel_ThumbView.setVisible(true);
                }
                
                while(runShowFileListThreadCount > 0){
                    stopShowFileListThread = true;
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException x) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                
                jPanel_OnePage.removeAll();
                jPanel_OnePage.repaint();
                
                final JLabel jPanelThumb = new javax.swing.JLabel();
                if(0 == nFolderType)
                    jPanelThumb.setIcon(new ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOFILECNPNG"))));
                else
                    jPanelThumb.setIcon(new ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOFILECN1PNG"))));   //视频
                jPanelThumb.setHorizontalAlignment(SwingConstants.CENTER);
                jPanelThumb.setVerticalAlignment(SwingConstants.CENTER);
                jPanel_OnePage.setLayout(new GridLayout(1,1));
                jPanel_OnePage.add(jPanelThumb);
                jPanel_OnePage.validate();
                
                int nHeight = jScrollPane_CardPhotoFile.getHeight();
                jPanel_CardPhotoFile.setPreferredSize(new Dimension(46 + 186 * colums + 46 * colums + 46,
                                                                 nHeight - 86));
                jPanel_OnePage.setPreferredSize(new Dimension(30 + 186 * colums + 46 * colums + 30,
                                                                 nHeight - 46));
                                                         
                jPanel_OnePage.validate();
                jPanel_CardPhotoFile.validate();
                jScrollPane_CardPhotoFile.validate();
            } else {              
                // Rebuilds this library's children from the fresh list so the counts are current,
                // then reloads and re-expands, since a reload drops expansion. The row selected is
                // nSelect + 2 for photos or nSelect + 3 + photo count for videos; for example, the
                // third video folder with 2 photo folders is row 7.
                in.removeAllChildren();
                if(0 == nFolderType)
                {
                    for (int n=0; n<listPhotoFolder.size(); n++) {
                        String strText = String.format("%s (%d)", listPhotoFolder.get(n).getName(), listPhotoFolder.get(n).getCount());
                        IconNode node = new IconNode(new ImageIcon(getClass().getResource("/res/picfoldericon.png")),
                                                                                            strText);
                        in.add(node);
                        if(strTmpFolderName.equals(listPhotoFolder.get(n).getName()))
                            nSelect = n;
                    }
                    
                }
                else
                {
                    for (int n=0; n<listVideoFolder.size(); n++) {
                        String strText = String.format("%s (%d)", listVideoFolder.get(n).getName(), listVideoFolder.get(n).getCount());
                        IconNode node = new IconNode(new ImageIcon(getClass().getResource("/res/vidfoldericon.png")),
                                                                                            strText);
                        in.add(node);
                        if(strTmpFolderName.equals(listVideoFolder.get(n).getName()))
                            nSelect = n;
                    }
                }
                DefaultTreeModel treeM = (DefaultTreeModel)jTree_CardPhotoDir.getModel();
                treeM.reload();
                expandAll(jTree_CardPhotoDir,true);
                
                if(0 == nFolderType)
                    jTree_CardPhotoDir.setSelectionRow(nSelect + 2);
                else
                    jTree_CardPhotoDir.setSelectionRow(nSelect + 3 + listPhotoFolder.size());  
                jPanel_OnePage.removeAll();
                jPanel_OnePage.repaint();
                //先把预览图界面隐藏，再加载相应内容。
                jPanel_PicPreView.setVisible(false);
                lastPre = 0;
                jPanel_ThumbView.setVisible(true);
                // A newly opened folder always starts on page 1.
                nCurPage = 1;
                ShowPage(strFolderName, nFolderType, nCurPage, countOnePage, 0);
                ezSharePCFrame.SetDirTreeSize(200);
            }
        }
    }

    /**
     * Empty. Clicks and selection changes load nothing by themselves, which the setSelectionRow
     * calls in the loaders rely on.
     */
    private void jTree_CardPhotoDirMouseClicked(MouseEvent evt) {
    }

    /**
     * Empty, so the programmatic row selections in LoadData, Refresh and the folder handlers do
     * not trigger a second load.
     */
    private void jTree_CardPhotoDirValueChanged(TreeSelectionEvent evt) {
    }
    
    ///< 显示不支持RAW格式预览的提示
    public void ShowRAW()
    {
         // Clears the preview pane and fills it with one centred label in a 1x1 grid. The preview
         // buttons keep whatever state the caller left them in.
         JLabel jlabel = new JLabel(ezSharePCFrame.bundle.getString("不支持RAW格式预览"));
                        jlabel.setHorizontalAlignment(SwingConstants.CENTER);
                        jPanel_PicPre.removeAll();
                        jPanel_PicPre.repaint();
                        jPanel_PicPre.setLayout(new GridLayout(1,1));
                        jPanel_PicPre.add(jlabel);
                        jlabel.setVisible(true);
                        jlabel.validate();
                        jPanel_PicPre.validate();
    }
    
    /**
     * Loads prePhotoEZfile into the preview pane as a draggable, zoomable MyPanel, or shows an
     * error label instead. nPre is the strip slot that asked for it, or 0 when the request did not
     * come from the strip. A non-zero nPre that no longer equals lastPre means a newer click came
     * in, and the result is dropped; this is checked before and after the load.
     */
    public void ShowPrePhoto(EZFile prePhotoEZfile, int nPre)
    {
        if(nPre != 0)
        {
            if(nPre != lastPre)
                return;
        }
        
        jPanel_PicPre.removeAll();
        jPanel_PicPre.repaint();
        
        // While the picture loads, the pane holds only this bar, which is handed to the MyPanel
        // constructor below.
        JProgressBar jProgress = new JProgressBar();//进度条
        
        jProgress.setBackground(new Color(153, 153, 255));
        jProgress.setForeground(new Color(204, 255, 0));
        jProgress.setBorder(null);
        GroupLayout jPanel_PicPreLayout = new GroupLayout(jPanel_PicPre);
        jPanel_PicPre.setLayout(jPanel_PicPreLayout);
        // The bar's position depends on the grid width: 3 columns place it 280 in and 200 down, 4
        // columns 330 in and 300 down, and it is 260 wide in both cases.
        if(colums == 3)
        {
            jPanel_PicPreLayout.setHorizontalGroup(
                    jPanel_PicPreLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addGroup(jPanel_PicPreLayout.createSequentialGroup().
                    addGap(280, 280, 280).
                    addComponent(jProgress, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE).
                    addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
            jPanel_PicPreLayout.setVerticalGroup(
                    jPanel_PicPreLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addGroup(jPanel_PicPreLayout.createSequentialGroup().
                    addGap(200, 200, 200).
                    addComponent(jProgress, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                    addContainerGap(710, Short.MAX_VALUE)));
        }
        else
        {
            jPanel_PicPreLayout.setHorizontalGroup(
                    jPanel_PicPreLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addGroup(jPanel_PicPreLayout.createSequentialGroup().
                    addGap(330, 330, 330).
                    addComponent(jProgress, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE).
                    addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
            jPanel_PicPreLayout.setVerticalGroup(
                    jPanel_PicPreLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addGroup(jPanel_PicPreLayout.createSequentialGroup().
                    addGap(300, 300, 300).
                    addComponent(jProgress, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                    addContainerGap(710, Short.MAX_VALUE)));
        }
        jProgress.setVisible(true);
        jPanel_PicPre.validate();
        // Construction loads the picture. A non-null strError afterwards marks a failed load and
        // holds the message to show.
        MyPanel mypanel = new MyPanel(prePhotoEZfile,jProgress);
        if(mypanel.strError != null)
        {
            // A lost connection is reported in a dialog, and the view returns to thumbnails
            // without touching the pane.
            if(mypanel.strError.equals(ezSharePCFrame.bundle.getString("EZSHARE连接已断开"))){
                new MyJDialog(mainFrame, mypanel.strError);
                mainFrame.jPanel_CardPhoto.jPanel_PicPreView.setVisible(false);
                lastPre = 0;
                mainFrame.jPanel_CardPhoto.jPanel_ThumbView.setVisible(true);
                return;
            }
            else if(mypanel.strError.equals(ezSharePCFrame.bundle.getString("文件不存在")))
            {
                String strTmpMac = mainFrame.GetMac();
                if(strTmpMac == null || strTmpMac.isEmpty())
                        mypanel.strError = ezSharePCFrame.bundle.getString("EZSHARE连接已断开");
                    else if(strTmpMac != null && !strTmpMac.isEmpty() && 
                            mainFrame.strMac != null && !mainFrame.strMac.isEmpty() && !strTmpMac.equals(mainFrame.strMac))
                    {
                        mypanel.strError = ezSharePCFrame.bundle.getString("EZSHARE连接已断开");
                        
                    }
            }
            // The error text replaces the pane's contents as a centred label in a 1x1 grid.
            JLabel jlabel = new JLabel(mypanel.strError);//显示处理结果
            jlabel.setHorizontalAlignment(SwingConstants.CENTER);
            jPanel_PicPre.removeAll();
            jPanel_PicPre.repaint();
            jPanel_PicPre.setLayout(new GridLayout(1,1));
            jPanel_PicPre.add(jlabel);
            jlabel.setVisible(true);
            jlabel.validate();
            jPanel_PicPre.validate();
            return; 
        }
        // Drag-to-pan. A left press records the screen position and the scroll values and sets the
        // move cursor on this whole panel; a release clears them and restores the default cursor.
        mypanel.addMouseListener(new MouseAdapter(){
            public void mouseReleased(MouseEvent e ){
                isDragged = false;
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                pointX = 0;
                pointY = 0;
                scrollHValue = 0;
                scrollVValue = 0;
                
            }
            public void mousePressed(MouseEvent e ){
              if(!SwingUtilities.isLeftMouseButton(e))
                  return;
              isDragged = true;
              setCursor(new Cursor(Cursor.MOVE_CURSOR ));
              pointX = e.getXOnScreen();
              pointY = e.getYOnScreen();
              scrollHValue = jScrollPane_PicPre.getHorizontalScrollBar().getValue();
              scrollVValue = jScrollPane_PicPre.getVerticalScrollBar().getValue();
            }  
          });
          
          mypanel.addMouseMotionListener(new MouseMotionAdapter(){
            public void mouseDragged(MouseEvent e ){
                if(isDragged){
                    // Scroll values move against the drag: pressed at H=100 and dragged 30 pixels
                    // right gives H=70, so the picture follows the pointer.
                    int x = e.getXOnScreen() - pointX;
                    int y = e.getYOnScreen() - pointY ;
                    jScrollPane_PicPre.getHorizontalScrollBar().setValue(scrollHValue - x);
                    jScrollPane_PicPre.getVerticalScrollBar().setValue(scrollVValue - y);
                }
            }  
          });
        // Positive wheel rotation, towards the user, zooms in, and negative rotation zooms out;
        // zero does nothing.
        mypanel.addMouseWheelListener(new MouseWheelListener() {
                public void mouseWheelMoved(MouseWheelEvent evt) {
                    int nWheelRotation = evt.getWheelRotation();
                    if(nWheelRotation > 0){
                        bigPic();
                    }
                    else if(nWheelRotation < 0){
                        smallPic();
                    }
                }
        });
        mypanel.setPreferredSize(new java.awt.Dimension(jPanel_PicPre.getWidth(), jPanel_PicPre.getHeight()));
        mypanel.setBackground(new java.awt.Color(255, 255, 255));
        // Second stale check, because the load above can take long enough for another strip click
        // to change lastPre.
        if(nPre != 0)
        {
            if(nPre != lastPre)
                return;
        }
        jPanel_PicPre.removeAll();
        jPanel_PicPre.repaint();
        jPanel_PicPre.setLayout(new GridLayout(1,1));
        jPanel_PicPre.add(mypanel);
        mypanel.setVisible(true);
        mypanel.validate();
        jPanel_PicPre.validate();
        
        jBtn_PicPre_Save.setEnabled(true);
        jBtn_PicPre_Big.setEnabled(true);
        jBtn_PicPre_ShunShi.setEnabled(true);
        jBtn_PicPre_NiShi.setEnabled(true);
        jBtn_PicPre_ShuiPing.setEnabled(true);
        jBtn_PicPre_ChuiZhi.setEnabled(true);
        // Next is disabled at the folder's last file, e.g. index 23 of 24 files, and Previous at
        // index 0.
        if(picPreIndex+1 >= nFileCount)
            jBtn_PicPre_NPage.setEnabled(false);
        else
            jBtn_PicPre_NPage.setEnabled(true);
        if(picPreIndex <= 0)
            jBtn_PicPre_PPage.setEnabled(false);
        else
            jBtn_PicPre_PPage.setEnabled(true);
        // Every new picture starts one zoom step out. With 3 columns it then shrinks by 200 more
        // and scrolls back by 100, half of that, so the view stays centred.
        smallPic();
        //缩小预览区域并回调滚动条位置
        if(colums == 3)
        {
             jPanel_PicPre.setVisible(false);
             jPanel_PicPre.setPreferredSize(new Dimension(jPanel_PicPre.getWidth() - 200,
                                                          jPanel_PicPre.getHeight() - 200));
             scrollHValue = jScrollPane_PicPre.getHorizontalScrollBar().getValue();
             scrollVValue = jScrollPane_PicPre.getVerticalScrollBar().getValue();
             jScrollPane_PicPre.getHorizontalScrollBar().setValue(scrollHValue - 100);
             jScrollPane_PicPre.getVerticalScrollBar().setValue(scrollVValue - 100);
             jPanel_PicPre.repaint();
             jPanel_PicPre.setVisible(true);
        }
    }

    
    /**
     * Moves the strip one file to the left. Nothing happens at index 0 or while a strip thumbnail
     * is still loading on mainFrame.t1.
     */
    private void jButton_PrePicMouseClicked(java.awt.event.MouseEvent evt) {                                            

        if(SwingUtilities.isLeftMouseButton(evt) == false){
            return;
        }
        if(this.mainFrame.AllowOpr() == false){
            return;
        }
        if(picPreThumbsLeftIndex <= 0) return;

        if (this.mainFrame.t1 != null && this.mainFrame.t1.isAlive()) {
            return;
        }
        // All slots get the thin border, then the previewed file is highlighted in the slot it
        // moves into. Its offset from the left index grows by one, so offset 0 lands in Thumb2 and
        // offset 3 in Thumb5; offset 4 leaves the strip and nothing is highlighted.
        jLabel_Thumb1.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250,180,9)));
        jLabel_Thumb2.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250,180,9)));
        jLabel_Thumb3.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250,180,9)));
        jLabel_Thumb4.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250,180,9)));
        jLabel_Thumb5.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250,180,9)));

        if( (picPreIndex - picPreThumbsLeftIndex) == 0 ){
            jLabel_Thumb2.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color (255, 153, 0)));
        }
        if( (picPreIndex - picPreThumbsLeftIndex) == 1 ){
            jLabel_Thumb3.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color (255, 153, 0)));
        }
        if( (picPreIndex - picPreThumbsLeftIndex) == 2 ){
            jLabel_Thumb4.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color (255, 153, 0)));
        }
        if( (picPreIndex - picPreThumbsLeftIndex) == 3 ){
            jLabel_Thumb5.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color (255, 153, 0)));
        }
        // Images shift one slot right, and slot 1 shows the loading animation until a
        // ShowThumbThread fills it. That thread gets true here and false from the right arrow.
        picPreThumbsLeftIndex--;
        ((MyPanel)jLabel_Thumb5).setIcon(((MyPanel)jLabel_Thumb4).getIcon());
        ((MyPanel)jLabel_Thumb4).setIcon(((MyPanel)jLabel_Thumb3).getIcon());
        ((MyPanel)jLabel_Thumb3).setIcon(((MyPanel)jLabel_Thumb2).getIcon());
        ((MyPanel)jLabel_Thumb2).setIcon(((MyPanel)jLabel_Thumb1).getIcon());
        ((MyPanel)jLabel_Thumb1).setIcon(new ImageIcon(getClass().getResource("/res/pic_loading.gif")).getImage());
        
        ShowThumbThread SIThread = new ShowThumbThread();  
        SIThread.Init(true, null, (MyPanel)jLabel_Thumb1, this);
        this.mainFrame.t1 = new Thread(SIThread);
        this.mainFrame.t1.start();
        
        // The left arrow is disabled at index 0. The right arrow is re-enabled when five slots
        // from the new index no longer reach past nFileCount.
        if(picPreThumbsLeftIndex <= 0)
            jButton_PrePic.setEnabled(false);

        if(jButton_NextPic.isEnabled() == false){
            if(picPreThumbsLeftIndex + 5 < nFileCount)
                jButton_NextPic.setEnabled(true);
        }
    }                                           

    /**
     * Moves the strip one file to the right. Nothing happens once the last file is already in slot
     * 5, i.e. picPreThumbsLeftIndex + 5 >= nFileCount, e.g. 12 files at index 7.
     */
    private void jButton_NextPicMouseClicked(java.awt.event.MouseEvent evt) {                                            

        if(SwingUtilities.isLeftMouseButton(evt) == false){
            return;
        }
        if(this.mainFrame.AllowOpr() == false){
            return;
        }
        if(picPreThumbsLeftIndex + 5 >= nFileCount)
            return;

        if(this.mainFrame.t1 != null && this.mainFrame.t1.isAlive()) {
            return;
        }
        jLabel_Thumb1.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250,180,9)));
        jLabel_Thumb2.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250,180,9)));
        jLabel_Thumb3.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250,180,9)));
        jLabel_Thumb4.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250,180,9)));
        jLabel_Thumb5.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250,180,9)));

        // Offsets 1 to 5 move one slot to the left, so offset 1 lands in Thumb1 and offset 5, just
        // past the right end, in Thumb5; offset 0 leaves the strip.
        if( (picPreIndex - picPreThumbsLeftIndex) == 1 ){
            jLabel_Thumb1.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color (255, 153, 0)));
        }
        if( (picPreIndex - picPreThumbsLeftIndex) == 2 ){
            jLabel_Thumb2.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color (255, 153, 0)));
        }
        if( (picPreIndex - picPreThumbsLeftIndex) == 3 ){
            jLabel_Thumb3.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color (255, 153, 0)));
        }
        if( (picPreIndex - picPreThumbsLeftIndex) == 4 ){
            jLabel_Thumb4.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color (255, 153, 0)));
        }
        if( (picPreIndex - picPreThumbsLeftIndex) == 5 ){
            jLabel_Thumb5.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color (255, 153, 0)));
        }
        
        // Images shift one slot left, and slot 5 shows the loading animation until a
        // ShowThumbThread fills it.
        picPreThumbsLeftIndex++;
        ((MyPanel)jLabel_Thumb1).setIcon(((MyPanel)jLabel_Thumb2).getIcon());
        ((MyPanel)jLabel_Thumb2).setIcon(((MyPanel)jLabel_Thumb3).getIcon());
        ((MyPanel)jLabel_Thumb3).setIcon(((MyPanel)jLabel_Thumb4).getIcon());
        ((MyPanel)jLabel_Thumb4).setIcon(((MyPanel)jLabel_Thumb5).getIcon());
        ((MyPanel)jLabel_Thumb5).setIcon(new ImageIcon(getClass().getResource("/res/pic_loading.gif")).getImage());
        
        ShowThumbThread SIThread = new ShowThumbThread();
        SIThread.Init(false, null, (MyPanel)jLabel_Thumb5, this);
        this.mainFrame.t1 = new Thread(SIThread);
        this.mainFrame.t1.start();
        
        if(jButton_PrePic.isEnabled() == false){
            jButton_PrePic.setEnabled(true);
        }
        if(picPreThumbsLeftIndex + 5 >= nFileCount){
            jButton_NextPic.setEnabled(false);
        }
    }                                           
      

    //判断是否有选中的文件，true表示有，false为没有
    public boolean ExistSelectedFile() {
        // Child 5 of each thumbnail is its checkbox. The cast assumes every child except the last
        // is a thumbnail panel laid out that way.
        int nCount = jPanel_OnePage.getComponentCount();
        nCount--;
        for(int i = 0 ; i < nCount ; i++){
            JPanel jPanelThumb = (JPanel)jPanel_OnePage.getComponent(i);
            JCheckBox jCheckBox = (JCheckBox)(jPanelThumb.getComponent(5));
            if(jCheckBox.isSelected()){
                return true;
            }
        }
        return false;
    }

    /**
     * Queues every checked thumbnail of the page as a new row of the downloading table with status
     * "2". evt is null when this is called from the popup menu. A file already on disk with the
     * same size, or already queued, is skipped.
     */
    private void jBtn_DownloadMouseClicked(java.awt.event.MouseEvent evt) {//下载

        if(evt != null && SwingUtilities.isLeftMouseButton(evt) == false){
            return;
        }
        if(jBtn_Download.isEnabled() == false){
            return;
        }
        if(this.mainFrame.AllowOpr() == false){
            return;
        }

        JTable jTable_DownloadingList = jPanel_DownloadMng.GetDownloadinglist();
        DefaultTableModel tableModel = (DefaultTableModel)jTable_DownloadingList.getModel();
        int nCount = jPanel_OnePage.getComponentCount();
        nCount--;
        // One timestamp is formatted for the whole batch.
        DateFormat df = DateFormat.getDateTimeInstance();
        String strDownloadTime = df.format(new Date());

        boolean ExistSelected = false;
        for(int i = 0 ; i < nCount ; i++){
            JPanel jPanelThumb = (JPanel)jPanel_OnePage.getComponent(i);
            JCheckBox jCheckBox = (JCheckBox)(jPanelThumb.getComponent(5));
            if(jCheckBox.isSelected()){
                ExistSelected = true;
                Image image_status = null;
                Image image_thumbs = null;
                image_status = new ImageIcon(getClass().getResource("/res/download_wait.png")).getImage();
                // Names that are not a bare file name are skipped, since the name becomes part of
                // the save path.
                String strFileName = listEZFile.get(i).getName();
                if(!isPlainFileName(strFileName)){
                    continue;
                }
                // The type icon is RAW, video or other, as decided by EZShare.isRAW and
                // EZShare.isVideo on the name.
                if(EZShare.isRAW(strFileName)){
                    image_thumbs = new ImageIcon(getClass().getResource("/res/download_type1.png")).getImage();
                }
                else if(EZShare.isVideo(strFileName)){
                    image_thumbs = new ImageIcon(getClass().getResource("/res/download_type3.png")).getImage();
                }
                else{
                    image_thumbs = new ImageIcon(getClass().getResource("/res/download_type2.png")).getImage();
                }
                String totalSize = String.valueOf(listEZFile.get(i).getSize());
                String strTotalSize = jPanel_DownloadMng.formatSize(Double.valueOf(totalSize));
                String strThumbsURL = listEZFile.get(i).getThumbURL();
                String strFileURL = listEZFile.get(i).getImgURL();
                // The save path is joined with a backslash separator.
                String strSaveFile = jPanel_ProductSet.downloadDir + "\\" + strFileName;

                //同名但大小不同的文件已存在时，在文件名后加(n)
                int nAdd = 0;
                String strTemp = strSaveFile;
                // The (n) goes before the last dot of the file name. A dot only in the folder
                // part, or no dot, puts it at the end: C:\d\IMG.JPG becomes C:\d\IMG(1).JPG, and
                // C:\d.x\README becomes C:\d.x\README(1).
                int pos = strSaveFile.lastIndexOf(".");
                if (pos <= strSaveFile.lastIndexOf("\\")) pos = strSaveFile.length();   //文件名没有扩展名
                File newFile = new File(strSaveFile);
                boolean bExists = false;
                // An existing file of the same size counts as already downloaded, and the item is
                // skipped. Otherwise the counter rises until a free name is found, IMG(1) then
                // IMG(2), each built from the original path.
                while(newFile.isFile() && newFile.exists()){
                    if(Double.valueOf(newFile.length()).equals(Double.valueOf(totalSize))){
                        bExists = true;
                        break;
                    }
                    strTemp = strSaveFile.substring(0, pos) + "(" + String.valueOf(++nAdd) + ")" + strSaveFile.substring(pos);
                    newFile = new File(strTemp);
                }
                // A free name is also checked against the queue by path and size, so a second
                // click does not queue the same file twice.
                if(bExists == false && jPanel_DownloadMng.inDownloadingList(strTemp, Double.valueOf(totalSize))){
                    bExists = true;
                }
                if(bExists == false){
                    if(strTemp != null){
                        strSaveFile = strTemp;
                        // The display name is cut from the final path, so the table shows the (n)
                        // suffix.
                        strFileName = strSaveFile.substring(strSaveFile.lastIndexOf("\\")+1, strSaveFile.length());
                    }
                }
                else{
                    continue;
                }
                String strCreateTime = listEZFile.get(i).getCreateTime();
                String strFileType = listEZFile.get(i).getType().toString();
                String strRemainTime = "";
                String strSpeed = "";
                // Row columns: 0 status icon, 1 type icon, 2 name, 3 formatted size, 4 progress 0,
                // 5 remaining time, 6 speed, 7 status "2" (shown as waiting), 8 thumbnail URL, 9
                // file URL, 10 save path, 11 creation time, 12 queue time, 13 raw size, 14 bytes
                // done "0", 15 type. UpdateThumbProgress reads columns 7, 9, 13 and 14.
                tableModel.addRow(new Object[]{image_status,image_thumbs,strFileName,strTotalSize,0,strRemainTime,strSpeed,"2",strThumbsURL,strFileURL,strSaveFile,strCreateTime,strDownloadTime,totalSize,"0",strFileType});

                // Entry 0 of the class list shows the queue length through the bundle format
                // 正在下载(数), updated after each added row.
                DefaultListModel tableClassModel = (DefaultListModel)jPanel_DownloadMng.jList_DownloadClass.getModel();
                String strClass = String.format(ezSharePCFrame.bundle.getString("正在下载(数)"),tableModel.getRowCount());
                tableClassModel.set(0,strClass);
            }
        }
        
        // Past 970 pixels of rows, the table gets an explicit preferred height of rows times row
        // height; for example, 40 rows of 25 pixels give 1000.
        if(jTable_DownloadingList.getRowHeight()*jTable_DownloadingList.getRowCount() > 970){
            jTable_DownloadingList.setPreferredSize(new Dimension(jTable_DownloadingList.getWidth(),jTable_DownloadingList.getRowCount()*jTable_DownloadingList.getRowHeight()));
            jTable_DownloadingList.validate();
        }

        // A dialog reports that nothing was checked. Otherwise a confirmation appears whenever a
        // MAC is stored, even if every checked file was skipped.
        if(!ExistSelected){
            new MyJDialog(this.mainFrame, ezSharePCFrame.bundle.getString("请选文件"));
        }
        else if(!this.mainFrame.strMac.isEmpty()){
            new MyJDialog(this.mainFrame, ezSharePCFrame.bundle.getString("已加入下载队列"));
        }
    }
    /**
     * Toggles every checkbox of the page. The tooltip holds the state: while it is the 全选 text,
     * all boxes are checked and the tooltip and icon switch to 取消; otherwise all boxes are cleared
     * and they switch back. evt is null when this is called from the popup.
     */
    private void jBtn_ChooseAllMouseClicked(java.awt.event.MouseEvent evt) {//全选、取消
        if(evt != null && SwingUtilities.isLeftMouseButton(evt) == false){
            return;
        }
        if(jBtn_ChooseAll.isEnabled() == false){
            return;
        }

        // With only the trailing child on the page there is nothing to toggle, and the message
        // names photos or videos according to nFolderType.
        int nCount = jPanel_OnePage.getComponentCount();
        nCount--;
        if(nCount <= 0){
            if(nFolderType == 0){
                new MyJDialog(this.mainFrame, ezSharePCFrame.bundle.getString("当前页无照片"));
            }
            else{
                new MyJDialog(this.mainFrame, ezSharePCFrame.bundle.getString("当前页无视频"));
            }
            return;
        }
        
        for(int i = 0 ; i < nCount ; i++){
            JPanel jPanelThumb = (JPanel)jPanel_OnePage.getComponent(i);
            JCheckBox jCheckBox = (JCheckBox)(jPanelThumb.getComponent(5));
            if(jBtn_ChooseAll.getToolTipText().equals(ezSharePCFrame.bundle.getString("全选"))){
                jCheckBox.setSelected(true);
            }
            else{
                jCheckBox.setSelected(false);
            }
        }
        if(jBtn_ChooseAll.getToolTipText().equals(ezSharePCFrame.bundle.getString("全选"))){
            jBtn_ChooseAll.setToolTipText(ezSharePCFrame.bundle.getString("取消"));
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/chooseall1.png")));
        }
        else{
            jBtn_ChooseAll.setToolTipText(ezSharePCFrame.bundle.getString("全选"));
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/cancelchoose1.png")));
        }
    }
    private void jBtn_RefreshMouseClicked(java.awt.event.MouseEvent evt) {//刷新
        if(SwingUtilities.isLeftMouseButton(evt) == false){
            return;
        }

        // The same card is still connected, so only the tree and page are refreshed in place.
        String strTmpMac = this.mainFrame.GetMac();
        if(strTmpMac != null && !strTmpMac.isEmpty() && this.mainFrame.strMac != null && !this.mainFrame.strMac.isEmpty() && strTmpMac.equals(this.mainFrame.strMac)){
            this.mainFrame.jPanel_CardPhoto.Refresh();
            return;
        }
        // No card before and none now: nothing to do.
        if((strTmpMac == null || strTmpMac.isEmpty()) && (this.mainFrame.strMac == null || this.mainFrame.strMac.isEmpty())){
            return;
        }
        // The card changed or went away, so background work is stopped and everything is reloaded.
        // A shutdown already under way makes this click a no-op.
        if(this.mainFrame.bExitThread){
            return;
        }
        //等待后台线程退出后再重新加载并启动
        this.mainFrame.bExitThread = true;
        // Polls every 200 ms until tc, td, tu and tcn have all ended, blocking the calling thread.
        // An interrupt restores the interrupt flag and the loop continues.
        while (this.mainFrame.tc.isAlive() || this.mainFrame.td.isAlive() || this.mainFrame.tu.isAlive() || this.mainFrame.tcn.isAlive()) {
            try
            {
                Thread.sleep(200);
            } catch (InterruptedException x)
            {
                Thread.currentThread().interrupt();
            }
        }
        this.mainFrame.bExitThread = false;
        // Both file times are reset to -1 for the new card.
        ezSharePCFrame.lMaxTime = -1;
        ezSharePCFrame.lNewMaxTime = -1;
        System.out.println("初始化新老时间为-1");
        // The stored MAC becomes the current one, possibly null or empty when the card is gone,
        // before the three panels reload from it.
        this.mainFrame.strMac = this.mainFrame.GetMac();
        this.mainFrame.jPanel_ProductSet.LoadData();
        this.mainFrame.jPanel_DownloadMng.LoadData();
        this.mainFrame.jPanel_CardPhoto.LoadData();
        
        // Restarts the push-check, download and thumbnail-update threads; tcn, waited for above,
        // is not restarted here.
        this.mainFrame.checkPushThread = new CheckPushThread();
        this.mainFrame.checkPushThread.Init(this.mainFrame);
        this.mainFrame.tc = new Thread(this.mainFrame.checkPushThread);
        this.mainFrame.tc.start();
        
        this.mainFrame.downThread = new DownloadThread();
        this.mainFrame.downThread.Init(this.mainFrame);
        this.mainFrame.td = new Thread(this.mainFrame.downThread);
        this.mainFrame.td.start();
        
        this.mainFrame.updateThumbsThread = new UpdateThumbsThread();
        this.mainFrame.updateThumbsThread.Init(this.mainFrame);
        this.mainFrame.tu = new Thread(this.mainFrame.updateThumbsThread);
        this.mainFrame.tu.start();
        
        this.mainFrame.CheckNewFile();
    }
    /**
     * A right click on the page opens a popup with select-all or cancel and, when something is
     * checked, download. Both items reuse the toolbar handlers with a null event.
     */
    private void jPanel_OnePageMouseClicked(java.awt.event.MouseEvent evt) {
        
        int nCount = jPanel_OnePage.getComponentCount();
        nCount--;
        if(nCount <= 0) return;

        if(this.mainFrame.AllowOpr() == false){
            return;
        }

        if(SwingUtilities.isRightMouseButton(evt)){
            JPopupMenu menu = new JPopupMenu();
            JMenuItem selectAll;
            if(jBtn_ChooseAll.getToolTipText().equals(ezSharePCFrame.bundle.getString("全选"))){
                selectAll = new JMenuItem(ezSharePCFrame.bundle.getString("全选"));
            }
            else{
                selectAll = new JMenuItem(ezSharePCFrame.bundle.getString("取消"));
            }
            selectAll.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e){
                    // Menu actions run only when the action event's modifiers are exactly
                    // BUTTON1_MASK.
                    if(e.getModifiers() != MouseEvent.BUTTON1_MASK)
                    return;
                    // Both branches make the same call, because the toolbar handler reads the
                    // tooltip itself to decide which way to toggle.
                    if(jBtn_ChooseAll.getToolTipText().equals(ezSharePCFrame.bundle.getString("全选"))){
                        jBtn_ChooseAllMouseClicked(null);
                    }
                    else{
                        jBtn_ChooseAllMouseClicked(null);
                    }
                }
            });
            menu.add(selectAll);

            if(ExistSelectedFile())
            {
                JMenuItem download=new JMenuItem(ezSharePCFrame.bundle.getString("下载"));
                download.addActionListener(new ActionListener(){
                    @Override
                    public void actionPerformed(ActionEvent e){
                        if(e.getModifiers() != MouseEvent.BUTTON1_MASK)
                        return;
                        jBtn_DownloadMouseClicked(null);
                    }
                });
                menu.add(download);
            }
            menu.show(jPanel_OnePage, evt.getX(), evt.getY());
        }
    }


    /**
     * Hands the whole open folder to a DownloadDirThread.
     */
    private void jBtn_DownloadDirMouseClicked(MouseEvent evt) {
        if(!SwingUtilities.isLeftMouseButton(evt)) return;
        if(jBtn_DownloadDir.isEnabled() == false) return;
        if(mainFrame.AllowOpr() == false) return;

        // The folder's count, name, type and page size and the download folder are read once and
        // passed by value, so opening another folder later does not change what the thread was
        // given.
        int nFCount = nFileCount;
        String strFolder = strFolderName;
        int nFolder = nFolderType;
        int nCountOnePage = countOnePage;
        String strDownloadDir = mainFrame.jPanel_ProductSet.downloadDir;

        // An empty folder only gets a message naming photos or videos.
        if(nFileCount <= 0)
        {
            if(nFolderType == 0)
            {
                new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("当前目录无照片"));
            }
            else
            {
                new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("当前目录无视频"));
            }
            return;
        }

        DownloadDirThread downloadDirThread = new DownloadDirThread();
        downloadDirThread.Init(mainFrame, nFCount, strFolder, nFolder, nCountOnePage, strDownloadDir);
        Thread tdd = new Thread(downloadDirThread);
        tdd.start();
    }
    
    /**
     * Shows the next file of listPreThumbsEZFile on mainFrame.t2. While t2 runs, a click only
     * disables Big; while a strip load runs, it is ignored.
     */
    private void jBtn_PicPre_NPageActionPerformed(ActionEvent evt) {                                                  
        if(mainFrame.AllowOpr() == false) return;
        if(mainFrame.t2 != null && mainFrame.t2.isAlive())//目前不能下一张，大按钮也要禁止
        {
            jBtn_PicPre_Big.setEnabled(false);
            return;
        }
        if(switchDirThread != null && switchDirThread.isAlive() == true)//切换目录线程
        {
            return;
        }
        // All preview buttons stay disabled until ShowPrePhoto re-enables them. The Next icon is
        // reset because the icon handlers ignore disabled buttons and would leave the pressed
        // image showing.
        jBtn_PicPre_PPage.setEnabled(false);
        jBtn_PicPre_NPage.setEnabled(false);

        jBtn_PicPre_NPage.setIcon(new ImageIcon(getClass().getResource("/res/pre_nextpic1.png")));
        
        jBtn_PicPre_Save.setEnabled(false);
        
        jBtn_PicPre_Big.setEnabled(false);
        jBtn_PicPre_Small.setEnabled(false);
        
        jBtn_PicPre_ShunShi.setEnabled(false);
        jBtn_PicPre_NiShi.setEnabled(false);
        jBtn_PicPre_ShuiPing.setEnabled(false);
        jBtn_PicPre_ChuiZhi.setEnabled(false);
        
        // picPreIndex moves before the load starts, and the name label changes at once.
        picPreIndex++;
        {           
            jPanel_PicPre.removeAll();
            jPanel_PicPre.repaint();

            jLabel_PreFileName.setText(listPreThumbsEZFile.get(picPreIndex).getName());

            ShowPreViewThread showPreViewThread = new ShowPreViewThread();
            showPreViewThread.Init(listPreThumbsEZFile.get(picPreIndex), mainFrame.jPanel_CardPhoto);

            mainFrame.t2 = new Thread(showPreViewThread);
            mainFrame.t2.start();
        }

    }                                                 

    /**
     * Shows the previous file on mainFrame.t2, with the same guards and button locking as Next,
     * except that a busy t2 leaves Big alone.
     */
    private void jBtn_PicPre_PPageActionPerformed(ActionEvent evt) {                                                  
        if(mainFrame.AllowOpr() == false) return;
        if(mainFrame.t2 != null && mainFrame.t2.isAlive())
        {
            return;
        }
        if(switchDirThread != null && switchDirThread.isAlive() == true)//切换目录线程
        {
            return;
        }
        jBtn_PicPre_PPage.setEnabled(false);
        jBtn_PicPre_NPage.setEnabled(false);

        jBtn_PicPre_PPage.setIcon(new ImageIcon(getClass().getResource("/res/pre_prepic1.png")));
        
        jBtn_PicPre_Big.setEnabled(false);
        jBtn_PicPre_Small.setEnabled(false);
        
        jBtn_PicPre_Save.setEnabled(false);
        
        jBtn_PicPre_ShunShi.setEnabled(false);
        jBtn_PicPre_NiShi.setEnabled(false);
        jBtn_PicPre_ShuiPing.setEnabled(false);
        jBtn_PicPre_ChuiZhi.setEnabled(false);
        
        picPreIndex--;
        {
            jPanel_PicPre.removeAll();
            jPanel_PicPre.repaint();

            jLabel_PreFileName.setText(listPreThumbsEZFile.get(picPreIndex).getName());

            ShowPreViewThread showPreViewThread = new ShowPreViewThread();
            showPreViewThread.Init(listPreThumbsEZFile.get(picPreIndex), mainFrame.jPanel_CardPhoto);

            mainFrame.t2 = new Thread(showPreViewThread);
            mainFrame.t2.start();
        }

    }                                                 

    /**
     * Back to thumbnails. Clearing lastPre makes a strip load still under way discard its result.
     */
    private void jBtn_PicPre_ReturnActionPerformed(ActionEvent evt) {                                                   
        mainFrame.jPanel_CardPhoto.jPanel_PicPreView.setVisible(false);
        lastPre = 0;
        mainFrame.jPanel_CardPhoto.jPanel_ThumbView.setVisible(true);  
    }                                                  

    /**
     * Writes the bytes held by the preview's MyPanel (allDownData) to the download folder under
     * the name shown in the label, asking before overwriting an existing file.
     */
    private void jBtn_PicPre_SaveActionPerformed(ActionEvent evt) {                                                 
        boolean bSave = true;
        
        // The preview pane's first child must be the MyPanel installed by ShowPrePhoto.
        MyPanel mypanel = (MyPanel)jPanel_PicPre.getComponent(0);
        
        RandomAccessFile oSavedFile = null;
        String strFileName = jLabel_PreFileName.getText();
        // The label text is checked because it becomes part of the save path; a bad name is logged
        // and nothing is written.
        if(!isPlainFileName(strFileName))
        {
            Logger.getLogger(CardPhoto.class.getName()).log(Level.WARNING, "Invalid file name: {0}", strFileName);
            return;
        }
        String strSavePath = (mainFrame.jPanel_ProductSet.downloadDir + "\\" + strFileName);
        
        File file1 = new File(strSavePath);
        // Overwriting needs a Yes in the confirmation dialog; any other answer cancels the save
        // without a message.
        if(file1 != null && file1.isFile() && file1.exists())
        {
            int type = JOptionPane.showConfirmDialog(null, ezSharePCFrame.bundle.getString("文件已存在是否覆盖"), ezSharePCFrame.bundle.getString("提示"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if(type == JOptionPane.YES_OPTION)
            {
                bSave = true;
            }
            else
            {
                bSave = false;
            }
        }
        
        if(bSave == true)
        {
            try
            {
                oSavedFile = new RandomAccessFile(strSavePath,"rw");
            }
            catch (FileNotFoundException ex)
            {
                // Opening fails when the folder does not exist, so it is created with mkdirs and
                // the open is tried once more; both failures are logged.
                File file = new File(mainFrame.jPanel_ProductSet.downloadDir);
                file.mkdirs();
                try
                {
                    oSavedFile = new RandomAccessFile(strSavePath,"rw");
                }
                catch (FileNotFoundException ex1)
                {
                    Logger.getLogger(CardPhoto.class.getName()).log(Level.SEVERE, null, ex1);
                }
                Logger.getLogger(CardPhoto.class.getName()).log(Level.SEVERE, null, ex);
            }

            try
            {
                if(oSavedFile != null)
                {
                    oSavedFile.write(mypanel.allDownData);
                    oSavedFile.setLength(mypanel.allDownData.length);   //覆盖较大的旧文件时去掉多余的部分
                }
            }
            catch (IOException ex)
            {
                bSave = false;
                Logger.getLogger(CardPhoto.class.getName()).log(Level.SEVERE, null, ex);
            }

            try
            {
                if(oSavedFile != null)
                {
                    oSavedFile.close();
                }
            }
            catch (IOException ex)
            {
                Logger.getLogger(CardPhoto.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Success needs an opened file and no write error. A declined overwrite shows no
            // dialog at all.
            new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString(oSavedFile != null && bSave ? "保存成功" : "保存失败"));
        }
    }                                                
    
    /**
     * Accepts only a bare file name. It rejects null, empty, "." and "..", names containing /, \
     * or :, and any name that File.getName would shorten. For example, IMG_0001.JPG passes, while
     * ../a.jpg and C:a.jpg fail.
     */
    private static boolean isPlainFileName(String name)
    {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf(':') < 0
                && new File(name).getName().equals(name);
    }
    
    /**
     * Zooms out one step: Big is re-enabled, and once the pane already fits inside the scroll
     * pane, Small is disabled. The pane then shrinks by 20 each way, with both bars moved back by
     * 10 so the view stays centred.
     */
    private void smallPic()
    {
        if(jBtn_PicPre_Big.isEnabled() == false)
        {
            jBtn_PicPre_Big.setEnabled(true);
        }
        // The shrink below runs whether or not this fit test passes.
        if(jPanel_PicPre.getWidth() <= jScrollPane_PicPre.getWidth() && jPanel_PicPre.getHeight() <= jScrollPane_PicPre.getHeight() )
        {
            jBtn_PicPre_Big.setEnabled(true);
            jBtn_PicPre_Small.setEnabled(false);
        }
            jPanel_PicPre.setVisible(false);
            jPanel_PicPre.setPreferredSize(new Dimension( jPanel_PicPre.getWidth() - 20, jPanel_PicPre.getHeight() - 20));

            scrollHValue = jScrollPane_PicPre.getHorizontalScrollBar().getValue();
            scrollVValue = jScrollPane_PicPre.getVerticalScrollBar().getValue();
            
            jScrollPane_PicPre.getHorizontalScrollBar().setValue(scrollHValue - 10);
            jScrollPane_PicPre.getVerticalScrollBar().setValue(scrollVValue - 10);
            
            jPanel_PicPre.repaint();
            jPanel_PicPre.setVisible(true);
    }
    
    private void jBtn_PicPre_SmallActionPerformed(ActionEvent evt) {                                                  
        smallPic();
    }                                                 

    /**
     * Previews the file in strip slot 1, at index picPreThumbsLeftIndex. The click is ignored past
     * the end of the list, when the frame refuses the operation, or while a strip load or a
     * Next/Previous load is running.
     */
    private void jLabel_Thumb1MouseClicked(MouseEvent evt) {                                           
        if(!SwingUtilities.isLeftMouseButton(evt)) return;
        
        if(picPreThumbsLeftIndex >= listPreThumbsEZFile.size())
        {
           return;
        }
        
        if(mainFrame.AllowOpr() == false) return;
        
        if(switchDirThread != null && switchDirThread.isAlive() == true)//切换目录线程
        {
            return;
        }
        
        if(mainFrame.t2 != null && mainFrame.t2.isAlive())
        {
            return;
        }
        
        // lastPre records slot 1 so ShowPrePhoto can recognise this request; the same number is
        // passed to it below.
        lastPre = 1;
        
        // All preview buttons stay disabled until ShowPrePhoto finishes the load.
        jBtn_PicPre_PPage.setEnabled(false);
        jBtn_PicPre_NPage.setEnabled(false);

        jBtn_PicPre_Big.setEnabled(false);
        jBtn_PicPre_Small.setEnabled(false);
        
        jBtn_PicPre_Save.setEnabled(false);
        
        jBtn_PicPre_ShunShi.setEnabled(false);
        jBtn_PicPre_NiShi.setEnabled(false);
        jBtn_PicPre_ShuiPing.setEnabled(false);
        jBtn_PicPre_ChuiZhi.setEnabled(false);
        
        // Thick orange border on the chosen slot, thin border on the others.
        jLabel_Thumb1.setBorder(BorderFactory.createMatteBorder(3,3,3,3,new Color(255, 153, 0)));
        jLabel_Thumb2.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb3.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb4.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb5.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        
        jPanel_PicPre.removeAll();
        // lastPre was just set to 1 on this thread, so these checks pass unless another thread
        // changes it in between.
        if( !(lastPre == 0 || lastPre == 1))
        {
           return;
        }

        picPreIndex = picPreThumbsLeftIndex;

        if( !(lastPre == 0 || lastPre == 1))
        {
           return;
        }
        jLabel_PreFileName.setText(listPreThumbsEZFile.get(picPreIndex).getName());
           

        ShowPrePhoto showPrePhoto = new ShowPrePhoto();
        showPrePhoto.Init(listPreThumbsEZFile.get(picPreIndex), this, 1);

        // Stored in switchDirThread so that later strip clicks and the Next/Previous buttons wait
        // for it to finish.
        switchDirThread = new Thread(showPrePhoto);
        switchDirThread.start();
    }                                          

    /**
     * Slot 2 variant: index picPreThumbsLeftIndex + 1, lastPre 2, with the same guards and locking
     * as slot 1.
     */
    private void jLabel_Thumb2MouseClicked(MouseEvent evt) {                                           
        if(!SwingUtilities.isLeftMouseButton(evt)) return;
        
        if(picPreThumbsLeftIndex + 1 >= listPreThumbsEZFile.size())
        {
           return;
        }
        
        if(mainFrame.AllowOpr() == false) return;
        
        if(switchDirThread != null && switchDirThread.isAlive() == true)//切换目录线程
        {
            return;
        }
        
        if(mainFrame.t2 != null && mainFrame.t2.isAlive())
        {
            return;
        }
        
        lastPre = 2;
        
        jBtn_PicPre_PPage.setEnabled(false);
        jBtn_PicPre_NPage.setEnabled(false);

        jBtn_PicPre_Big.setEnabled(false);
        jBtn_PicPre_Small.setEnabled(false);
        
        jBtn_PicPre_Save.setEnabled(false);
        
        jBtn_PicPre_ShunShi.setEnabled(false);
        jBtn_PicPre_NiShi.setEnabled(false);
        jBtn_PicPre_ShuiPing.setEnabled(false);
        jBtn_PicPre_ChuiZhi.setEnabled(false);
        
        jLabel_Thumb1.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb2.setBorder(BorderFactory.createMatteBorder(3,3,3,3,new Color(255, 153, 0)));
        jLabel_Thumb3.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb4.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb5.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        
        jPanel_PicPre.removeAll();
        if( !(lastPre == 0 || lastPre == 2))
        {
           return;
        }

        picPreIndex = picPreThumbsLeftIndex + 1;

        if( !(lastPre == 0 || lastPre == 2))
        {
           return;
        }
        jLabel_PreFileName.setText(listPreThumbsEZFile.get(picPreIndex).getName());
           
        ShowPrePhoto showPrePhoto = new ShowPrePhoto();
        showPrePhoto.Init(listPreThumbsEZFile.get(picPreIndex), this, 2);

        switchDirThread = new Thread(showPrePhoto);
        switchDirThread.start();
    }                                          

    /**
     * Slot 3 variant: index picPreThumbsLeftIndex + 2, lastPre 3.
     */
    private void jLabel_Thumb3MouseClicked(MouseEvent evt) {                                           
        if(!SwingUtilities.isLeftMouseButton(evt)) return;
        
        if(picPreThumbsLeftIndex + 2 >= listPreThumbsEZFile.size())
        {
           return;
        }
        
        if(mainFrame.AllowOpr() == false) return;
        
        if(switchDirThread != null && switchDirThread.isAlive() == true)//切换目录线程
        {
            return;
        }
        
        if(mainFrame.t2 != null && mainFrame.t2.isAlive())
        {
            return;
        }
        
        lastPre = 3;
        
        jBtn_PicPre_PPage.setEnabled(false);
        jBtn_PicPre_NPage.setEnabled(false);

        jBtn_PicPre_Big.setEnabled(false);
        jBtn_PicPre_Small.setEnabled(false);
        
        jBtn_PicPre_Save.setEnabled(false);
        
        jBtn_PicPre_ShunShi.setEnabled(false);
        jBtn_PicPre_NiShi.setEnabled(false);
        jBtn_PicPre_ShuiPing.setEnabled(false);
        jBtn_PicPre_ChuiZhi.setEnabled(false);
        
        jLabel_Thumb1.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb2.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb3.setBorder(BorderFactory.createMatteBorder(3,3,3,3,new Color(255, 153, 0)));
        jLabel_Thumb4.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb5.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        
        jPanel_PicPre.removeAll();
        if( !(lastPre == 0 || lastPre == 3))
        {
           return;
        }

        picPreIndex = picPreThumbsLeftIndex + 2;

        if( !(lastPre == 0 || lastPre == 3))
        {
           return;
        }
        jLabel_PreFileName.setText(listPreThumbsEZFile.get(picPreIndex).getName());
           
        ShowPrePhoto showPrePhoto = new ShowPrePhoto();
        showPrePhoto.Init(listPreThumbsEZFile.get(picPreIndex), this, 3);

        switchDirThread = new Thread(showPrePhoto);
        switchDirThread.start();
    }                                          

    /**
     * Slot 4 variant: index picPreThumbsLeftIndex + 3, lastPre 4.
     */
    private void jLabel_Thumb4MouseClicked(MouseEvent evt) {                                           
        if(!SwingUtilities.isLeftMouseButton(evt)) return;
        
        if(picPreThumbsLeftIndex + 3 >= listPreThumbsEZFile.size())
        {
           return;
        }
        
        if(mainFrame.AllowOpr() == false) return;
        
        if(switchDirThread != null && switchDirThread.isAlive() == true)//切换目录线程
        {
            return;
        }
        
        if(mainFrame.t2 != null && mainFrame.t2.isAlive())
        {
            return;
        }
        
        lastPre = 4;
        
        jBtn_PicPre_PPage.setEnabled(false);
        jBtn_PicPre_NPage.setEnabled(false);

        jBtn_PicPre_Big.setEnabled(false);
        jBtn_PicPre_Small.setEnabled(false);
        
        jBtn_PicPre_Save.setEnabled(false);
        
        jBtn_PicPre_ShunShi.setEnabled(false);
        jBtn_PicPre_NiShi.setEnabled(false);
        jBtn_PicPre_ShuiPing.setEnabled(false);
        jBtn_PicPre_ChuiZhi.setEnabled(false);
        
        jLabel_Thumb1.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb2.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb3.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb4.setBorder(BorderFactory.createMatteBorder(3,3,3,3,new Color(255, 153, 0)));
        jLabel_Thumb5.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        
        jPanel_PicPre.removeAll();
        if( !(lastPre == 0 || lastPre == 4))
        {
           return;
        }

        picPreIndex = picPreThumbsLeftIndex + 3;

        if( !(lastPre == 0 || lastPre == 4))
        {
           return;
        }
        jLabel_PreFileName.setText(listPreThumbsEZFile.get(picPreIndex).getName());
           
        ShowPrePhoto showPrePhoto = new ShowPrePhoto();
        showPrePhoto.Init(listPreThumbsEZFile.get(picPreIndex), this, 4);

        switchDirThread = new Thread(showPrePhoto);
        switchDirThread.start();
    }                                          


    /**
     * Slot 5 variant: index picPreThumbsLeftIndex + 4, lastPre 5.
     */
    private void jLabel_Thumb5MouseClicked(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (picPreThumbsLeftIndex + 4 >= listPreThumbsEZFile.size())
        {
            return;
        }
        if (!mainFrame.AllowOpr())
        {
            return;
        }
        if (switchDirThread != null && switchDirThread.isAlive())
        {
            return;
        }

        if (mainFrame.t2 != null && mainFrame.t2.isAlive())
        {
            return;
        }

        lastPre = 5;

        jBtn_PicPre_PPage.setEnabled(false);
        jBtn_PicPre_NPage.setEnabled(false);
        jBtn_PicPre_Big.setEnabled(false);
        jBtn_PicPre_Small.setEnabled(false);
        jBtn_PicPre_Save.setEnabled(false);
        jBtn_PicPre_ShunShi.setEnabled(false);
        jBtn_PicPre_NiShi.setEnabled(false);
        jBtn_PicPre_ShuiPing.setEnabled(false);
        jBtn_PicPre_ChuiZhi.setEnabled(false);

        jLabel_Thumb1.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250, 180, 9)));
        jLabel_Thumb2.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250, 180, 9)));
        jLabel_Thumb3.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250, 180, 9)));
        jLabel_Thumb4.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250, 180, 9)));
        jLabel_Thumb5.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color(255, 153, 0)));

        jPanel_PicPre.removeAll();
        if (lastPre != 0 && lastPre != 5)
        {
            return;
        }
        picPreIndex = picPreThumbsLeftIndex + 4;

        if (lastPre != 0 && lastPre != 5)
        {
            return;
        }

        jLabel_PreFileName.setText(listPreThumbsEZFile.get(picPreIndex).getName());

        ShowPrePhoto showPrePhoto = new ShowPrePhoto();
        showPrePhoto.Init(listPreThumbsEZFile.get(picPreIndex), this, 5);
        switchDirThread = new Thread(showPrePhoto);
        switchDirThread.start();

    }

    /**
     * Restores the default cursor that a preview drag may have left on this panel.
     */
    private void jScrollPane_CardPhotoFileMouseEntered(MouseEvent evt)
    {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Toolbar icon states are 1 normal, 2 hover and 3 pressed; a disabled button keeps its icon.
     */
    private void jBtn_DownloadMouseExited(MouseEvent evt)
    {
        if (!jBtn_Download.isEnabled())
        {
            return;
        }
        jBtn_Download.setIcon(new ImageIcon(getClass().getResource("/res/download1.png")));
    }

    private void jBtn_DownloadMouseEntered(MouseEvent evt)
    {
        if (!jBtn_Download.isEnabled())
        {
            return;
        }
        jBtn_Download.setIcon(new ImageIcon(getClass().getResource("/res/download2.png")));
    }

    private void jBtn_DownloadMousePressed(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_Download.isEnabled())
        {
            return;
        }
        jBtn_Download.setIcon(new ImageIcon(getClass().getResource("/res/download3.png")));
    }

    private void jBtn_DownloadMouseReleased(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_Download.isEnabled())
        {
            return;
        }
        jBtn_Download.setIcon(new ImageIcon(getClass().getResource("/res/download1.png")));
    }

    /**
     * The icon family follows the tooltip: cancelchoose while it reads 全选, chooseall otherwise,
     * with state 2 on hover, 1 on exit and release, and 3 on press.
     */
    private void jBtn_ChooseAllMouseEntered(MouseEvent evt)
    {
        if (!jBtn_ChooseAll.isEnabled())
        {
            return;
        }
        if (jBtn_ChooseAll.getToolTipText().equals(ezSharePCFrame.bundle.getString("全选")))
        {
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/cancelchoose2.png")));
        }
        else
        {
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/chooseall2.png")));
        }
    }

    private void jBtn_ChooseAllMouseExited(MouseEvent evt)
    {
        if (!jBtn_ChooseAll.isEnabled())
        {
            return;
        }
        if (jBtn_ChooseAll.getToolTipText().equals(ezSharePCFrame.bundle.getString("全选")))
        {
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/cancelchoose1.png")));
        }
        else
        {
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/chooseall1.png")));
        }
    }

    private void jBtn_ChooseAllMousePressed(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_ChooseAll.isEnabled())
        {
            return;
        }
        if (jBtn_ChooseAll.getToolTipText().equals(ezSharePCFrame.bundle.getString("全选")))
        {
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/cancelchoose3.png")));
        }
        else
        {
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/chooseall3.png")));
        }
    }

    private void jBtn_ChooseAllMouseReleased(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_ChooseAll.isEnabled())
        {
            return;
        }
        if (jBtn_ChooseAll.getToolTipText().equals(ezSharePCFrame.bundle.getString("全选")))
        {
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/cancelchoose1.png")));
        }
        else
        {
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/chooseall1.png")));
        }
    }

    private void jBtn_DownloadDirMouseEntered(MouseEvent evt)
    {
        if (!jBtn_DownloadDir.isEnabled())
        {
            return;
        }
        jBtn_DownloadDir.setIcon(new ImageIcon(getClass().getResource("/res/downloaddir2.png")));
    }

    private void jBtn_DownloadDirMouseExited(MouseEvent evt)
    {
        if (!jBtn_DownloadDir.isEnabled())
        {
            return;
        }
        jBtn_DownloadDir.setIcon(new ImageIcon(getClass().getResource("/res/downloaddir1.png")));
    }

    private void jBtn_DownloadDirMousePressed(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_DownloadDir.isEnabled())
        {
            return;
        }
        jBtn_DownloadDir.setIcon(new ImageIcon(getClass().getResource("/res/downloaddir3.png")));
    }

    private void jBtn_DownloadDirMouseReleased(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_DownloadDir.isEnabled())
        {
            return;
        }
        jBtn_DownloadDir.setIcon(new ImageIcon(getClass().getResource("/res/downloaddir1.png")));
    }

    private void jBtn_RefreshMouseEntered(MouseEvent evt)
    {
        if (!jBtn_Refresh.isEnabled())
        {
            return;
        }
        jBtn_Refresh.setIcon(new ImageIcon(getClass().getResource("/res/refresh2.png")));
    }

    private void jBtn_RefreshMouseExited(MouseEvent evt)
    {
        if (!jBtn_Refresh.isEnabled())
        {
            return;
        }
        jBtn_Refresh.setIcon(new ImageIcon(getClass().getResource("/res/refresh1.png")));
    }

    private void jBtn_RefreshMousePressed(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_Refresh.isEnabled())
        {
            return;
        }
        jBtn_Refresh.setIcon(new ImageIcon(getClass().getResource("/res/refresh3.png")));
    }

    private void jBtn_RefreshMouseReleased(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_Refresh.isEnabled())
        {
            return;
        }
        jBtn_Refresh.setIcon(new ImageIcon(getClass().getResource("/res/refresh1.png")));
    }

    private void jBtn_PicPre_SaveMouseEntered(MouseEvent evt)
    {
        if (!jBtn_PicPre_Save.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Save.setIcon(new ImageIcon(getClass().getResource("/res/pre_save2.png")));
    }

    private void jBtn_PicPre_SaveMouseExited(MouseEvent evt)
    {
        if (!jBtn_PicPre_Save.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Save.setIcon(new ImageIcon(getClass().getResource("/res/pre_save1.png")));
    }

    /**
     * Press handlers of the preview buttons do not check which mouse button was used, while the
     * release handlers check for the left one.
     */
    private void jBtn_PicPre_SaveMousePressed(MouseEvent evt)
    {
        if (!jBtn_PicPre_Save.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Save.setIcon(new ImageIcon(getClass().getResource("/res/pre_save3.png")));
    }

    private void jBtn_PicPre_SaveMouseReleased(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_PicPre_Save.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Save.setIcon(new ImageIcon(getClass().getResource("/res/pre_save1.png")));
    }

    private void jBtn_PicPre_PPageMouseEntered(MouseEvent evt)
    {
        if (!jBtn_PicPre_PPage.isEnabled())
        {
            return;
        }
        jBtn_PicPre_PPage.setIcon(new ImageIcon(getClass().getResource("/res/pre_prepic2.png")));
    }

    private void jBtn_PicPre_PPageMouseExited(MouseEvent evt)
    {
        if (!jBtn_PicPre_PPage.isEnabled())
        {
            return;
        }
        jBtn_PicPre_PPage.setIcon(new ImageIcon(getClass().getResource("/res/pre_prepic1.png")));

    }

    private void jBtn_PicPre_PPageMousePressed(MouseEvent evt)
    {
        if (!jBtn_PicPre_PPage.isEnabled())
        {
            return;
        }
        jBtn_PicPre_PPage.setIcon(new ImageIcon(getClass().getResource("/res/pre_prepic3.png")));
    }

    private void jBtn_PicPre_PPageMouseReleased(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_PicPre_PPage.isEnabled())
        {
            return;
        }
        jBtn_PicPre_PPage.setIcon(new ImageIcon(getClass().getResource("/res/pre_prepic1.png")));
    }

    private void jBtn_PicPre_NPageMouseEntered(MouseEvent evt)
    {
        if (!jBtn_PicPre_NPage.isEnabled())
        {
            return;
        }
        jBtn_PicPre_NPage.setIcon(new ImageIcon(getClass().getResource("/res/pre_nextpic2.png")));

    }

    private void jBtn_PicPre_NPageMouseExited(MouseEvent evt)
    {
        if (!jBtn_PicPre_NPage.isEnabled())
        {
            return;
        }
        jBtn_PicPre_NPage.setIcon(new ImageIcon(getClass().getResource("/res/pre_nextpic1.png")));

    }

    private void jBtn_PicPre_NPageMousePressed(MouseEvent evt)
    {
        if (!jBtn_PicPre_NPage.isEnabled())
        {
            return;
        }
        jBtn_PicPre_NPage.setIcon(new ImageIcon(getClass().getResource("/res/pre_nextpic3.png")));
    }

    private void jBtn_PicPre_NPageMouseReleased(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_PicPre_NPage.isEnabled())
        {
            return;
        }
        jBtn_PicPre_NPage.setIcon(new ImageIcon(getClass().getResource("/res/pre_nextpic1.png")));

    }

    private void jBtn_PicPre_BigMouseEntered(MouseEvent evt)
    {
        if (!jBtn_PicPre_Big.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Big.setIcon(new ImageIcon(getClass().getResource("/res/pre_big2.png")));
    }

    private void jBtn_PicPre_BigMouseExited(MouseEvent evt)
    {
        if (!jBtn_PicPre_Big.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Big.setIcon(new ImageIcon(getClass().getResource("/res/pre_big1.png")));
    }

    private void jBtn_PicPre_BigMousePressed(MouseEvent evt)
    {
        if (!jBtn_PicPre_Big.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Big.setIcon(new ImageIcon(getClass().getResource("/res/pre_big3.png")));
    }

    private void jBtn_PicPre_BigMouseReleased(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_PicPre_Big.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Big.setIcon(new ImageIcon(getClass().getResource("/res/pre_big1.png")));
    }

    private void jBtn_PicPre_SmallMouseEntered(MouseEvent evt)
    {
        if (!jBtn_PicPre_Small.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Small.setIcon(new ImageIcon(getClass().getResource("/res/pre_small2.png")));
    }

    private void jBtn_PicPre_SmallMouseExited(MouseEvent evt)
    {
        if (!jBtn_PicPre_Small.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Small.setIcon(new ImageIcon(getClass().getResource("/res/pre_small1.png")));
    }

    private void jBtn_PicPre_SmallMousePressed(MouseEvent evt)
    {
        if (!jBtn_PicPre_Small.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Small.setIcon(new ImageIcon(getClass().getResource("/res/pre_small3.png")));
    }

    private void jBtn_PicPre_SmallMouseReleased(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_PicPre_Small.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Small.setIcon(new ImageIcon(getClass().getResource("/res/pre_small1.png")));
    }

    private void jBtn_PicPre_ReturnMouseEntered(MouseEvent evt)
    {
        if (!jBtn_PicPre_Return.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Return.setIcon(new ImageIcon(getClass().getResource("/res/pre_close2.png")));
    }

    private void jBtn_PicPre_ReturnMouseExited(MouseEvent evt)
    {
        if (!jBtn_PicPre_Return.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Return.setIcon(new ImageIcon(getClass().getResource("/res/pre_close1.png")));
    }

    private void jBtn_PicPre_ReturnMousePressed(MouseEvent evt)
    {
        if (!jBtn_PicPre_Return.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Return.setIcon(new ImageIcon(getClass().getResource("/res/pre_close3.png")));

    }

    private void jBtn_PicPre_ReturnMouseReleased(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }
        if (!jBtn_PicPre_Return.isEnabled())
        {
            return;
        }
        jBtn_PicPre_Return.setIcon(new ImageIcon(getClass().getResource("/res/pre_close1.png")));

    }


    /**
     * Empty; downloads start from the mouseClicked handler.
     */
    private void jBtn_DownloadActionPerformed(ActionEvent evt)
    {
    }

    /**
     * Same as the other number labels: the label text becomes nCurPage and that page is loaded.
     */
    private void jLabel_Page6MouseClicked(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }

        if (jLabel_Page6.getText().equals(String.valueOf(nCurPage)))
        {
            return;
        }

        if (!mainFrame.AllowOpr())
        {
            return;
        }

        nCurPage = Integer.valueOf(jLabel_Page6.getText());
        ShowPage(strFolderName, nFolderType, nCurPage, countOnePage, 0);

    }

    private void jLabel_Page6MouseEntered(MouseEvent evt)
    {
        if ("...".equals(jLabel_Page6.getText()) || jLabel_Page6.getForeground().equals(Color.black))
        {
            return;
        }
        jLabel_Page6.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));
    }

    private void jLabel_Page6MouseExited(MouseEvent evt)
    {
        if ("...".equals(jLabel_Page6.getText()) || jLabel_Page6.getForeground().equals(Color.black))
        {
            return;
        }
        jLabel_Page6.setBorder(null);
    }

    private void jLabel_Page7MouseClicked(MouseEvent evt)
    {
        if (!SwingUtilities.isLeftMouseButton(evt))//如果不是左键点击
        {
            return;
        }

        if (jLabel_Page7.getText().equals(String.valueOf(nCurPage)))
        {
            return;
        }

        if (!mainFrame.AllowOpr())
        {
            return;
        }

        nCurPage = Integer.valueOf(jLabel_Page7.getText());
        ShowPage(strFolderName, nFolderType, nCurPage, countOnePage, 0);

    }


    /**
     * Public flag that nothing else in this class reads or writes.
     */
    public boolean firstInPicPre = false;
    private void jLabel_Page7MouseEntered(MouseEvent evt) {
        if("...".equals(jLabel_Page7.getText()))    return;
        if(jLabel_Page7.getForeground().equals(Color.black))    return;
        jLabel_Page7.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1,Color.blue));
    }

    private void jLabel_Page7MouseExited(MouseEvent evt) {
        if("...".equals(jLabel_Page7.getText()))    return;
        if(jLabel_Page7.getForeground().equals(Color.black))    return;
        jLabel_Page7.setBorder(null);
    }

    private void jBtn_PicPre_ShunShiMouseEntered(MouseEvent evt) {
        if(false == jBtn_PicPre_ShunShi.isEnabled())    return;
        jBtn_PicPre_ShunShi.setIcon(new ImageIcon(getClass().getResource("/res/shunshizhen2.png")));
    }

    private void jBtn_PicPre_ShunShiMouseExited(MouseEvent evt) {
        if(false == jBtn_PicPre_ShunShi.isEnabled())    return;
        jBtn_PicPre_ShunShi.setIcon(new ImageIcon(getClass().getResource("/res/shunshizhen1.png")));
    }

    private void jBtn_PicPre_ShunShiMousePressed(MouseEvent evt) {
        if(false == jBtn_PicPre_ShunShi.isEnabled())    return;
        jBtn_PicPre_ShunShi.setIcon(new ImageIcon(getClass().getResource("/res/shunshizhen3.png")));
    }

    private void jBtn_PicPre_ShunShiMouseReleased(MouseEvent evt) {
        if(!SwingUtilities.isLeftMouseButton(evt))  return;
        if(false == jBtn_PicPre_ShunShi.isEnabled())    return;
        jBtn_PicPre_ShunShi.setIcon(new ImageIcon(getClass().getResource("/res/shunshizhen1.png")));
    }

    /**
     * Replaces the preview image with the result of getImage_rote90 and repaints. The pane's first
     * child must be the MyPanel.
     */
    private void jBtn_PicPre_ShunShiActionPerformed(ActionEvent evt) {
        MyPanel mypanel = (MyPanel)jPanel_PicPre.getComponent(0);
        mypanel.setImage(mypanel.getImage_rote90(mypanel.getImage()));
        mypanel.repaint();
    }

    private void jBtn_PicPre_NiShiMouseEntered(MouseEvent evt) {
        if(false == jBtn_PicPre_NiShi.isEnabled())    return;
        jBtn_PicPre_NiShi.setIcon(new ImageIcon(getClass().getResource("/res/nishizhen2.png")));
    }

    private void jBtn_PicPre_NiShiMouseExited(MouseEvent evt) {
        if(false == jBtn_PicPre_NiShi.isEnabled())    return;
        jBtn_PicPre_NiShi.setIcon(new ImageIcon(getClass().getResource("/res/nishizhen1.png")));
    }

    private void jBtn_PicPre_NiShiMousePressed(MouseEvent evt) {
        if(false == jBtn_PicPre_NiShi.isEnabled())    return;
        jBtn_PicPre_NiShi.setIcon(new ImageIcon(getClass().getResource("/res/nishizhen3.png")));
    }

    private void jBtn_PicPre_NiShiMouseReleased(MouseEvent evt) {
        if(!SwingUtilities.isLeftMouseButton(evt))  return;
        if(false == jBtn_PicPre_NiShi.isEnabled())    return;
        jBtn_PicPre_NiShi.setIcon(new ImageIcon(getClass().getResource("/res/nishizhen1.png")));
    }

    /**
     * Replaces the preview image with the result of getImage_rote270 and repaints.
     */
    private void jBtn_PicPre_NiShiActionPerformed(ActionEvent evt) {
        MyPanel mypanel = (MyPanel)jPanel_PicPre.getComponent(0);
        mypanel.setImage(mypanel.getImage_rote270(mypanel.getImage()));
        mypanel.repaint();
    }

    private void jBtn_PicPre_ShuiPingMouseEntered(MouseEvent evt) {
        if(false == jBtn_PicPre_ShuiPing.isEnabled())    return;
        jBtn_PicPre_ShuiPing.setIcon(new ImageIcon(getClass().getResource("/res/shuiping2.png")));
    }

    private void jBtn_PicPre_ShuiPingMouseExited(MouseEvent evt) {
        if(false == jBtn_PicPre_ShuiPing.isEnabled())    return;
        jBtn_PicPre_ShuiPing.setIcon(new ImageIcon(getClass().getResource("/res/shuiping1.png")));
    }

    private void jBtn_PicPre_ShuiPingMousePressed(MouseEvent evt) {
        if(false == jBtn_PicPre_ShuiPing.isEnabled())    return;
        jBtn_PicPre_ShuiPing.setIcon(new ImageIcon(getClass().getResource("/res/shuiping3.png")));
    }

    private void jBtn_PicPre_ShuiPingMouseReleased(MouseEvent evt) {
        if(!SwingUtilities.isLeftMouseButton(evt))  return;
        if(false == jBtn_PicPre_ShuiPing.isEnabled())    return;
        jBtn_PicPre_ShuiPing.setIcon(new ImageIcon(getClass().getResource("/res/shuiping1.png")));
    }

    /**
     * Replaces the preview image with the result of flipImage_H and repaints.
     */
    private void jBtn_PicPre_ShuiPingActionPerformed(ActionEvent evt) {
        MyPanel mypanel = (MyPanel)jPanel_PicPre.getComponent(0);
        mypanel.setImage(mypanel.flipImage_H(mypanel.getImage()));
        mypanel.repaint();
    }

    private void jBtn_PicPre_ChuiZhiMouseEntered(MouseEvent evt) {
        if(false == jBtn_PicPre_ChuiZhi.isEnabled())    return;
        jBtn_PicPre_ChuiZhi.setIcon(new ImageIcon(getClass().getResource("/res/chuizhi2.png")));
    }

    private void jBtn_PicPre_ChuiZhiMouseExited(MouseEvent evt) {
        if(false == jBtn_PicPre_ChuiZhi.isEnabled())    return;
        jBtn_PicPre_ChuiZhi.setIcon(new ImageIcon(getClass().getResource("/res/chuizhi1.png")));
    }

    private void jBtn_PicPre_ChuiZhiMousePressed(MouseEvent evt) {
        if(false == jBtn_PicPre_ChuiZhi.isEnabled())    return;
        jBtn_PicPre_ChuiZhi.setIcon(new ImageIcon(getClass().getResource("/res/chuizhi3.png")));
    }

    private void jBtn_PicPre_ChuiZhiMouseReleased(MouseEvent evt) {
        if(!SwingUtilities.isLeftMouseButton(evt))  return;
        if(false == jBtn_PicPre_ChuiZhi.isEnabled())    return;
        jBtn_PicPre_ChuiZhi.setIcon(new ImageIcon(getClass().getResource("/res/chuizhi1.png")));
    }

    /**
     * Replaces the preview image with the result of flipImage_V and repaints.
     */
    private void jBtn_PicPre_ChuiZhiActionPerformed(ActionEvent evt) {
        MyPanel mypanel = (MyPanel)jPanel_PicPre.getComponent(0);
        mypanel.setImage(mypanel.flipImage_V(mypanel.getImage()));
        mypanel.repaint();
    }

    /**
     * Empty; the tree reacts on key release instead.
     */
    private void jTree_CardPhotoDirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTree_CardPhotoDirKeyPressed

    }//GEN-LAST:event_jTree_CardPhotoDirKeyPressed

    /**
     * Up or down in the tree opens the newly selected folder, much like ClickedDir. Here, however,
     * a root or library selection does nothing, and a folder whose name is no longer found opens
     * the first folder of the rebuilt list.
     */
    private void jTree_CardPhotoDirKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTree_CardPhotoDirKeyReleased
        if (false == mainFrame.AllowOpr()) {
            return;
        }
        if(!(evt.getSource() instanceof javax.swing.JTree))    return;
        if (evt.getKeyCode() != KeyEvent.VK_UP && evt.getKeyCode() != KeyEvent.VK_DOWN) {
            return;
        }
        IconNode note = (IconNode)jTree_CardPhotoDir.getLastSelectedPathComponent();
        if(note == null)    return;
        if(ezSharePCFrame.lNewMaxTime > ezSharePCFrame.lMaxTime)
        {
            String strTmpMac = mainFrame.GetMac();
            if(null != strTmpMac && !strTmpMac.isEmpty() && null != mainFrame.strMac && !mainFrame.strMac.isEmpty() && strTmpMac.equals(mainFrame.strMac))
            {
                long lTime = EZShare.shareMaxTime();
                if(lTime > ezSharePCFrame.lNewMaxTime)   ezSharePCFrame.lNewMaxTime = lTime;
            }
            ezSharePCFrame.lMaxTime = ezSharePCFrame.lNewMaxTime;
            System.out.println("新时间赋值给当前时间");
        }
        if(note.isRoot())   return;
        IconNode in = (IconNode)note.getParent();
        if(in.isRoot()) return;
        String strFolderType = in.getText();
        if(ezSharePCFrame.bundle.getString("视频").equals(strFolderType)) {
            // The old index gives the name and the fresh list gives the row; nSelect stays 0 when
            // the name is gone.
            String strTmpFolderName = listVideoFolder.get(note.getParent().getIndex(note)).getName();

            //重新获取文件夹列表
            int nSelect = 0;    //选择树节点位置
            listVideoFolder = EZShare.shareFolders(1);
            in.removeAllChildren();
            for(int n = 0;n < listVideoFolder.size();++n){
                String strText = String.format("%s (%d)",listVideoFolder.get(n).getName(),listVideoFolder.get(n).getCount());
                IconNode node = new IconNode(new javax.swing.ImageIcon(getClass().getResource("/res/vidfoldericon.png")),strText);
                in.add(node);
                if(strTmpFolderName.equals(listVideoFolder.get(n).getName())) {   //找到位置
                    nSelect = n;
                }
            }

            DefaultTreeModel treeM =(DefaultTreeModel)jTree_CardPhotoDir.getModel();
            treeM.reload();
            expandAll(jTree_CardPhotoDir, true);
            // Row is nSelect + 3 + photo count; for example, 2 photo folders and nSelect 1 give
            // row 6.
            jTree_CardPhotoDir.setSelectionRow(nSelect+3+listPhotoFolder.size());

            nFolderType = 1;
            strFolderName = listVideoFolder.get(nSelect).getName();
            nFileCount = listVideoFolder.get(nSelect).getCount();
        }
        else if(ezSharePCFrame.bundle.getString("照片").equals(strFolderType)) {
            String strTmpFolderName = listPhotoFolder.get(note.getParent().getIndex(note)).getName();

            //重新获取文件夹列表
            int nSelect = 0;    //选择树节点位置
            listPhotoFolder = EZShare.shareFolders(0);
            in.removeAllChildren();
            for(int n = 0;n < listPhotoFolder.size();++n){
                String strText = String.format("%s (%d)",listPhotoFolder.get(n).getName(),listPhotoFolder.get(n).getCount());
                IconNode node = new IconNode(new javax.swing.ImageIcon(getClass().getResource("/res/picfoldericon.png")),strText);
                in.add(node);
                if(strTmpFolderName.equals(listPhotoFolder.get(n).getName())) {   //找到位置
                    nSelect = n;
                }
            }

            DefaultTreeModel treeM =(DefaultTreeModel)jTree_CardPhotoDir.getModel();
            treeM.reload();
            expandAll(jTree_CardPhotoDir, true);
            // Photo row is nSelect + 2; for example, the second photo folder is row 3.
            jTree_CardPhotoDir.setSelectionRow(nSelect+2);

            nFolderType = 0;
            strFolderName = listPhotoFolder.get(nSelect).getName();
            nFileCount = listPhotoFolder.get(nSelect).getCount();
        }
        jBtn_ChooseAll.setToolTipText(ezSharePCFrame.bundle.getString("全选"));
        jBtn_ChooseAll.setIcon(new javax.swing.ImageIcon(getClass().getResource("/res/cancelchoose1.png")));

        //显示文件列表
        if(nFileCount == 0) {  //当前文件数量为0，清除原来显示
            if(jPanel_PicPreView.isVisible()) {  //文件列表，图片预览
                jPanel_PicPreView.setVisible(false);
                jPanel_ThumbView.setVisible(true);
            }
            while(runShowFileListThreadCount > 0)   //等待文件列表显示完成
            {
                stopShowFileListThread = true;
                try {
                    Thread.sleep(20);   //等待线程全部结束
                }
                catch (InterruptedException x) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            jPanel_OnePage.removeAll();
            jPanel_OnePage.repaint();
            javax.swing.JLabel jPanelThumb = new javax.swing.JLabel();
            if(nFolderType == 0) {
                jPanelThumb.setIcon(new ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOFILECNPNG"))));
            } else {
                jPanelThumb.setIcon(new ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOFILECN1PNG"))));
            }
            jPanelThumb.setHorizontalAlignment(SwingConstants.CENTER);
            jPanelThumb.setVerticalAlignment(SwingConstants.CENTER);
            jPanel_OnePage.setLayout(new GridLayout(1,1));
            jPanel_OnePage.add(jPanelThumb);
            jPanel_OnePage.validate();
            int nHeight = jScrollPane_CardPhotoFile.getHeight();
            // Same widths as elsewhere, written as (186 + 46) * colums plus 92 for the grid and 60
            // for the page.
            jPanel_CardPhotoFile.setPreferredSize(new Dimension((186+46)*colums + 46+46,nHeight-86));
            jPanel_OnePage.setPreferredSize(new Dimension((186+46)*colums + 30+30,nHeight-46));
            jPanel_OnePage.validate();
            jPanel_CardPhotoFile.validate();
            jScrollPane_CardPhotoFile.validate();
        } else { //显示第一页
            jPanel_OnePage.removeAll();
            jPanel_OnePage.repaint();
            jPanel_PicPreView.setVisible(false);
            lastPre = 0;
            jPanel_ThumbView.setVisible(true);
            nCurPage = 1;
            ShowPage(this.strFolderName,this.nFolderType,nCurPage, countOnePage,0);
            ezSharePCFrame.SetDirTreeSize(200);
        }
    }

    /**
     * Empty; strip scrolling is handled in jButton_PrePicMouseClicked.
     */
    private void jButton_PrePicActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_PrePicActionPerformed

    }//GEN-LAST:event_jButton_PrePicActionPerformed

    /**
     * Only left-button releases are passed on to ClickedDir.
     */
    private void jTree_CardPhotoDirMouseReleased(MouseEvent evt) {//GEN-FIRST:event_jTree_CardPhotoDirMouseReleased
        if(!SwingUtilities.isLeftMouseButton(evt))  return;
        ClickedDir(evt);
    }//GEN-LAST:event_jTree_CardPhotoDirMouseReleased
    // End of variables declaration//GEN-END:variables
}
