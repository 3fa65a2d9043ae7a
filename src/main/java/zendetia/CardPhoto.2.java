package zendetia;
import com.lz.share.EZFolder;
import com.lz.share.EZShare;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.netbeans.lib.awtextra.AbsoluteLayout;

public class CardPhoto extends javax.swing.JPanel
{
    public DownloadMng jPanel_DownloadMng;
    public ProductSet jPanel_ProductSet;
    
    public ezSharePCFrame mainFrame;
    public List<EZFolder> listPhotoFolder;
    public List<EZFolder> listVideoFolder;

    public boolean stopShowFileListThread;
    public int runShowFileListThreadCount;
    
    public String strFolderName;
    public int nFolderType;
    public int nCurPage;
    public int nFileCount;
    public int nPageCounts;    
    private boolean initSelected;
    public int lastPre;
    public int colums;
    public int countOnePage;

    public JButton jBtn_ChooseAll;
    public JButton jBtn_Download;
    public JButton jBtn_DownloadDir;
    public JPanel jPanel_CardPhotoFile;
    public JPanel jPanel_OnePage;
    public JPanel jPanel_PicPreView;
    public JPanel jPanel_ThumbView;
    public JScrollPane jScrollPane_CardPhotoFile;
    public JTree jTree_CardPhotoDir;
    
    public void Refresh()
    {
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
        
        mainFrame.r_CardPhotoTab_ShowType = nFolderType;
        mainFrame.r_CardPhotoTab_DirName = strFolderName;
        mainFrame.r_CardPhotoTab_PageID = nCurPage;
        if(nCurPage != 0 && nCurPage != 1 && nCurPage == nPageCounts) {
            mainFrame.r_CardPhotoTab_PageID = -1;
        }
        
        IconNode note = (IconNode)jTree_CardPhotoDir.getLastSelectedPathComponent();
        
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
        listPhotoFolder = EZShare.shareFolders(0);
        // tree row to select: root, photo library, photo folders, video library, video folders
        int nSelect = 0;
        if(mainFrame.r_CardPhotoTab_ShowType == 0)
            nSelect = 2;
        else
            nSelect = 3 + listPhotoFolder.size();
        for (int n = 0; n < listPhotoFolder.size(); ++n)
        {
            String strText = String.format("%s (%d)", listPhotoFolder.get(n).getName(), listPhotoFolder.get(n).getCount());
            IconNode node = new IconNode(new javax.swing.ImageIcon(getClass().getResource("/res/picfoldericon.png")), strText);
            photoLib.add(node);
            if(mainFrame.r_CardPhotoTab_ShowType == 0) {
                if(listPhotoFolder.get(n).getName().equals(mainFrame.r_CardPhotoTab_DirName)) {
                    nSelect += n;
                }
            }
        }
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
            if(mainFrame.r_CardPhotoTab_ShowType == 1) {
                if(listVideoFolder.get(n).getName().equals(mainFrame.r_CardPhotoTab_DirName)) {
                    nSelect += n;
                }
            }
        }
        if(mainFrame.r_CardPhotoTab_ShowType == 1 && nSelect <= 3) {
            mainFrame.r_CardPhotoTab_DirName = null;
            mainFrame.r_CardPhotoTab_ShowType = 0;
            nSelect = 2;
        }
        
        ezShareSSID.add(photoLib);
        ezShareSSID.add(videoLib);        
        treeM.setRoot(ezShareSSID);
        this.expandAll(this.jTree_CardPhotoDir, true);
        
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
            
            jScrollPane_CardPhotoFile.getWidth();
            int nHeight = jScrollPane_CardPhotoFile.getHeight();
            jPanel_CardPhotoFile.setPreferredSize(new java.awt.Dimension(46 + 186 * colums + 46 * colums + 46, nHeight - 86));
            jPanel_OnePage.setPreferredSize(new java.awt.Dimension(30 + 186 * colums + 46 * colums + 30, nHeight - 46));
            jPanel_OnePage.validate();
            jPanel_CardPhotoFile.validate();
            jScrollPane_CardPhotoFile.validate();
            return;
        }
        
        if(mainFrame.r_CardPhotoTab_ShowType == 0 || mainFrame.r_CardPhotoTab_ShowType == 1)
            nFolderType = mainFrame.r_CardPhotoTab_ShowType;
        else
            nFolderType = 0;
        if(listPhotoFolder.size() == 0)
            nFolderType = 1;
        
        if (mainFrame.r_CardPhotoTab_DirName!=null && !mainFrame.r_CardPhotoTab_DirName.isEmpty())
            strFolderName = mainFrame.r_CardPhotoTab_DirName;
        else
            strFolderName = (listPhotoFolder.size()>0) ? listPhotoFolder.get(0).getName() : listVideoFolder.get(0).getName();
        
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
        
        if(mainFrame.r_CardPhotoTab_PageID == 0)
            nCurPage = 1;
        else if(mainFrame.r_CardPhotoTab_PageID == -1) {
            if(nFileCount % countOnePage > 0)
                nCurPage = nFileCount / countOnePage + 1;
            else
                nCurPage = nFileCount / countOnePage;
        } else
            nCurPage = mainFrame.r_CardPhotoTab_PageID;
        
        initSelected = true;
        jTree_CardPhotoDir.setFocusable(true);
        jTree_CardPhotoDir.setSelectionRow(nSelect);
        jBtn_ChooseAll.setToolTipText(ezSharePCFrame.bundle.getString("全选"));
        jBtn_ChooseAll.setIcon(new javax.swing.ImageIcon(getClass().getResource("/res/cancelchoose1.png")));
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
            
            jScrollPane_CardPhotoFile.getWidth();
            int nHeight = jScrollPane_CardPhotoFile.getHeight();
            jPanel_CardPhotoFile.setPreferredSize(new java.awt.Dimension(46 + 186 * colums + 46 * colums + 46, nHeight - 86));
            jPanel_OnePage.setPreferredSize(new java.awt.Dimension(30 + 186 * colums + 46 * colums + 30, nHeight - 46));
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
    
    public void expandAll(JTree tree, boolean expand)
    {
        TreeNode root = (TreeNode)tree.getModel().getRoot();
        expandAll(tree, new TreePath(root), expand);
    }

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
}
