package zendetia;

import com.lz.share.EZFile;
import com.lz.share.EZFolder;
import com.lz.share.EZShare;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import org.netbeans.lib.awtextra.AbsoluteLayout;

public class CardPhoto extends javax.swing.JPanel {
        
    public JButton jBtn_ChooseAll;
    public JButton jBtn_Download;
    public JButton jBtn_DownloadDir;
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
    public JButton jButton_NextPic;
    public JButton jButton_PrePic;
    public JPanel jPanel_CardPhotoFile;
    public JPanel jPanel_MainPage;
    public JPanel jPanel_OnePage;
    public JPanel jPanel_PicPreView;
    public JPanel jPanel_ThumbView;
    public JScrollPane jScrollPane_CardPhotoFile;
    public JScrollPane jScrollPane_PicPre;
    public JTree jTree_CardPhotoDir;
    
    public ezSharePCFrame mainFrame;
    public DownloadMng jPanel_DownloadMng;
    public ProductSet jPanel_ProductSet;
    public List<EZFolder> listPhotoFolder;
    public List<EZFolder> listVideoFolder;
    public List<EZFile> listEZFile;
    public List<EZFile> listPreEZFile;
    public List<EZFile> listPreThumbsEZFile;
    private ShowFileListThread showThread;
    public Thread tShowThread;
    public Thread switchDirThread;
    public boolean stopShowFileListThread;
    public int runShowFileListThreadCount;
    
    public String strFolderName;
    public int nFolderType;
    public int nCurPage;
    public int nFileCount;
    public int nPageCounts;
    public int picPreIndex;
    public int picPreThumbsLeftIndex;
    
    private boolean isDragged;
    private boolean initSelected ;
    private int pointX;
    private int pointY;
    public int scrollHValue;
    public int scrollVValue;
    public int lastPre ;
    public int colums;
    public int countOnePage;
    
    /**
     * Creates new form CardPhoto
     */
    public CardPhoto() {
        colums = 3;
        initSelected = false;
        runShowFileListThreadCount = 0;
        stopShowFileListThread = false;
        nFileCount = 0;
        initComponents();
        
        jScrollPane_CardPhotoFile.getVerticalScrollBar().setUnitIncrement(46);
        jScrollPane_PicPre.getVerticalScrollBar().setUnitIncrement(1);
        jScrollPane_PicPre.getHorizontalScrollBar().setUnitIncrement(1);
        
        jPanel_MainPage.setVisible(false);
        
        ImageIcon download = new ImageIcon(getClass().getResource("/res/download1.png"));
        ImageIcon chooseall = new ImageIcon(getClass().getResource("/res/cancelchoose1.png"));
        ImageIcon downloaddir = new ImageIcon(getClass().getResource("/res/downloaddir1.png"));
        ImageIcon refresh = new ImageIcon(getClass().getResource("/res/refresh1.png"));
        jBtn_Download.setIcon(download);
        jBtn_ChooseAll.setIcon(chooseall);
        jBtn_DownloadDir.setIcon(downloaddir);
        jBtn_Refresh.setIcon(refresh);
        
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
        
        ImageIcon leftone = new ImageIcon(getClass().getResource("/res/pre_prethumb.png"));
        ImageIcon rightone = new ImageIcon(getClass().getResource("/res/pre_nextthumb.png"));
        
        jButton_PrePic.setIcon(leftone);
        jButton_NextPic.setIcon(rightone);
    }
    
    public void setMainFrame(ezSharePCFrame mainFrame) {
        this.mainFrame = mainFrame;
    }
    
    public void LoadData() {

        IconNode note = (IconNode) this.jTree_CardPhotoDir.getLastSelectedPathComponent();
        
        jPanel_PicPreView.setVisible(false);
        lastPre = 0;
        jBtn_ChooseAll.setToolTipText(ezSharePCFrame.bundle.getString("全选"));
        jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/cancelchoose1.png")));
        jPanel_OnePage.removeAll();
        jPanel_OnePage.repaint();
        
        jPanel_ThumbView.setVisible(true);
        
        DefaultTreeModel treeM = (DefaultTreeModel) jTree_CardPhotoDir.getModel();
        treeM.setRoot(null);
        
        Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        if (rec.width == 1024){
            colums = 3;
        } else {
            colums = 4;
        }
        countOnePage = colums * 6;
        
        if (mainFrame.strMac == null || mainFrame.strMac.isEmpty()) {

            nFileCount = 0;
            jBtn_ChooseAll.setEnabled(false);
            jBtn_Download.setEnabled(false);
            jBtn_DownloadDir.setEnabled(false);
            JLabel jPanelThumb = new JLabel();
            jPanelThumb.setIcon(new ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("BGCARDNOTCONNECTCNPNG"))));
            jPanelThumb.setHorizontalAlignment(JLabel.CENTER);
            jPanelThumb.setVerticalAlignment(JLabel.CENTER);
            jPanel_OnePage.setLayout(new GridLayout(1, 1));  
            jPanel_OnePage.add(jPanelThumb);
            jPanel_OnePage.validate();
            jScrollPane_CardPhotoFile.getWidth();
            int nHeight = jScrollPane_CardPhotoFile.getHeight();
            jPanel_CardPhotoFile.setPreferredSize(new Dimension(46 + 186 * colums + 46 * colums + 46, nHeight - 86));
            jPanel_OnePage.setPreferredSize(new Dimension(30 + 186 * colums + 46 * colums + 30, nHeight - 46));
            jPanel_OnePage.validate();
            
        } else {
            mainFrame.GetCardVersion();
            
            jPanel_OnePage.setLayout(new AbsoluteLayout());

            jBtn_ChooseAll.setEnabled(true);
            jBtn_Download.setEnabled(true);
            jBtn_DownloadDir.setEnabled(true);
            
            String SSID = ezSharePCFrame.bundle.getString("我的EZSHARE");
            IconNode ezShareSSID = new IconNode(new ImageIcon(getClass().getResource("/res/cardicon.png")), SSID);
            IconNode photoLib = new IconNode(new ImageIcon(getClass().getResource("/res/picicon.png")), ezSharePCFrame.bundle.getString("照片"));
            
            //到图片文件夹下去读取.
            listPhotoFolder = EZShare.shareFolders(0);
            listVideoFolder = EZShare.shareFolders(1);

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
            expandAll(jTree_CardPhotoDir, true);
            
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
                
                jBtn_ChooseAll.setEnabled(false);
                jBtn_Download.setEnabled(false);
                jBtn_DownloadDir.setEnabled(false);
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
                jScrollPane_CardPhotoFile.getWidth();
                int nHeight = jScrollPane_CardPhotoFile.getHeight();
                jPanel_CardPhotoFile.setPreferredSize(new Dimension(46 + 186 * colums + 46 * colums + 46, nHeight - 86));
                jPanel_OnePage.setPreferredSize(new Dimension(30 + 186 * colums + 46 * colums + 30, nHeight - 46));
                jPanel_OnePage.validate();
                jPanel_CardPhotoFile.validate();
                jScrollPane_CardPhotoFile.validate();
                return;
		
            }

            if (nFolderType == 0){
                strFolderName = listPhotoFolder.get(0).getName();
                nFileCount = listPhotoFolder.get(0).getCount();
            }else {
                strFolderName = listVideoFolder.get(0).getName();
                nFileCount = listVideoFolder.get(0).getCount();
            }
            nCurPage = 1;
            initSelected = true;
            jTree_CardPhotoDir.setFocusable(true);
            jTree_CardPhotoDir.setSelectionRow(nSelect);
            jBtn_ChooseAll.setToolTipText(ezSharePCFrame.bundle.getString("全选"));
            jBtn_ChooseAll.setIcon(new ImageIcon(getClass().getResource("/res/cancelchoose1.png")));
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
                jScrollPane_CardPhotoFile.getWidth();
                int nHeight = jScrollPane_CardPhotoFile.getHeight();
                jPanel_CardPhotoFile.setPreferredSize(new Dimension(46 + 186 * colums + 46 * colums + 46, nHeight - 86));
                jPanel_OnePage.setPreferredSize(new Dimension(30 + 186 * colums + 46 * colums + 30, nHeight - 46));
                jPanel_OnePage.validate();
                jPanel_CardPhotoFile.validate();
                jScrollPane_CardPhotoFile.validate();
                return;
            }
            jPanel_OnePage.removeAll();
            jPanel_OnePage.repaint();
            jPanel_PicPreView.setVisible(false);
            lastPre = 0;
            jPanel_ThumbView.setVisible(true);
            ShowPage(strFolderName, nFolderType, nCurPage, countOnePage, 0);
	
        }
        
        ezSharePCFrame.SetDirTreeSize(200);
    }

}
