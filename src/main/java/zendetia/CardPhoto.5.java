package zendetia;

import com.lz.share.EZFile;
import com.lz.share.EZFolder;
import com.lz.share.EZShare;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.List;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class CardPhoto extends javax.swing.JPanel 
{
    public ezSharePCFrame mainFrame = null;
    public List<EZFolder> listPhotoFolder;
    public List<EZFolder> listVideoFolder;
    
    public boolean stopShowFileListThread = false;
    public int runShowFileListThreadCount = 0;
    public String strFolderName;
    public int nFolderType;
    public int nCurPage;
    public int nFileCount;
    public int picPreIndex;
    
    private boolean isDragged;
    private int pointX;
    private int pointY;
    public int scrollHValue;
    public int scrollVValue;
    public int lastPre = 0;
    public int colums;
    public int countOnePage;
    
    public JButton jBtn_ChooseAll;
    public JButton jBtn_PicPre_Big;
    public JButton jBtn_PicPre_ChuiZhi;
    public JButton jBtn_PicPre_NPage;
    public JButton jBtn_PicPre_NiShi;
    public JButton jBtn_PicPre_PPage;
    public JButton jBtn_PicPre_Save;
    public JButton jBtn_PicPre_ShuiPing;
    public JButton jBtn_PicPre_ShunShi;
    public JButton jBtn_PicPre_Small;
    public JPanel jPanel_CardPhoto;
    public JPanel jPanel_CardPhotoFile;
    public JPanel jPanel_OnePage;
    public JPanel jPanel_PicPre;
    public JPanel jPanel_PicPreView;
    public JPanel jPanel_ThumbView;
    public JScrollPane jScrollPane_CardPhotoFile;
    public JScrollPane jScrollPane_PicPre;
    public JTree jTree_CardPhotoDir;
    
    private void bigPic()
    {
        if(!jBtn_PicPre_Small.isEnabled() )
            jBtn_PicPre_Small.setEnabled(true);
        
        MyPanel mypanel = (MyPanel)jPanel_PicPre.getComponent(0);
        if(      jPanel_PicPre.getWidth() > mypanel.getIcon().getWidth(null) 
              && jPanel_PicPre.getHeight() > mypanel.getIcon().getHeight(null) )
        {
            jBtn_PicPre_Big.setEnabled(false);
            return;
        }
        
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
    
    private void ClickedDir(MouseEvent evt) 
    {        
        if (evt.getSource() instanceof JTree)  
        {
            if(!mainFrame.AllowOpr())
                return;
            
            TreePath path = jTree_CardPhotoDir.getPathForLocation(evt.getX(), evt.getY());  
            if(path == null)
                return;
            
            IconNode note = (IconNode)jTree_CardPhotoDir.getLastSelectedPathComponent();
            if(note == null)
                return;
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
            String strFolderType = in.getText();
            String strTmpFolderName = null;
            if(ezSharePCFrame.bundle.getString("视频").equals(strFolderType)){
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
                
                int nWidth = jScrollPane_CardPhotoFile.getWidth();
                int nHeight = jScrollPane_CardPhotoFile.getHeight();
                jPanel_CardPhotoFile.setPreferredSize(new Dimension(46 + 186 * colums + 46 * colums + 46,
                                                                 nHeight - 86));
                jPanel_OnePage.setPreferredSize(new Dimension(30 + 186 * colums + 46 * colums + 30,
                                                                 nHeight - 46));
                                                         
                jPanel_OnePage.validate();
                jPanel_CardPhotoFile.validate();
                jScrollPane_CardPhotoFile.validate();
            } else {              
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
                nCurPage = 1;
                ShowPage(strFolderName, nFolderType, nCurPage, countOnePage, 0);
                ezSharePCFrame.SetDirTreeSize(200);
            }
        }
    }

    private void jTree_CardPhotoDirMouseClicked(MouseEvent evt) {
    }

    private void jTree_CardPhotoDirValueChanged(TreeSelectionEvent evt) {
    }
    
    ///< 显示不支持RAW格式预览的提示
    public void ShowRAW()
    {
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
    
    public void ShowPrePhoto(EZFile prePhotoEZfile, int nPre)
    {
        long begintime =System.currentTimeMillis();
        if(nPre != 0)
        {
            if(nPre != lastPre)
                return;
        }
        
        jPanel_PicPre.removeAll();
        jPanel_PicPre.repaint();
        
        JProgressBar jProgress = new JProgressBar();//进度条
        
        jProgress.setBackground(new Color(153, 153, 255));
        jProgress.setForeground(new Color(204, 255, 0));
        jProgress.setBorder(null);
        GroupLayout jPanel_PicPreLayout = new GroupLayout(jPanel_PicPre);
        jPanel_PicPre.setLayout(jPanel_PicPreLayout);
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
        long endtime =System.currentTimeMillis();
        long costTime = (endtime - begintime);
        MyPanel mypanel = new MyPanel(prePhotoEZfile,jProgress);
        if(mypanel.strError != null)
        {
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
                    int x = e.getXOnScreen() - pointX;
                    int y = e.getYOnScreen() - pointY ;
                    jScrollPane_PicPre.getHorizontalScrollBar().setValue(scrollHValue - x);
                    jScrollPane_PicPre.getVerticalScrollBar().setValue(scrollVValue - y);
                }
            }  
          });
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
        if(picPreIndex+1 >= nFileCount)
            jBtn_PicPre_NPage.setEnabled(false);
        else
            jBtn_PicPre_NPage.setEnabled(true);
        if(picPreIndex <= 0)
            jBtn_PicPre_PPage.setEnabled(false);
        else
            jBtn_PicPre_PPage.setEnabled(true);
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
}
