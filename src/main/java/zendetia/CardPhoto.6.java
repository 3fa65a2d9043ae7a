package zendetia;

import com.lz.share.EZFile;
import com.lz.share.EZShare;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public class CardPhoto extends JPanel{
    public ezSharePCFrame mainFrame = null;
    public DownloadMng jPanel_DownloadMng = null;//下载管理面板对象
    public ProductSet jPanel_ProductSet = null;//设置面板对象
    public List<EZFile> listEZFile = null;//File列表
    public int nFolderType;//文件夹类型：0为图片文件夹，其他为视频文件夹
    public int nFileCount;//此文件夹里的个数
    public int picPreIndex;//确定边框位置
    public int picPreThumbsLeftIndex;//确定当前屏缩略图左边第一张图片的序号，从0开始
    public javax.swing.JButton jBtn_ChooseAll;
    public javax.swing.JButton jBtn_Download;
    public javax.swing.JButton jButton_NextPic;
    public javax.swing.JButton jButton_PrePic;
    public javax.swing.JPanel jLabel_Thumb1;
    public javax.swing.JPanel jLabel_Thumb2;
    public javax.swing.JPanel jLabel_Thumb3;
    public javax.swing.JPanel jLabel_Thumb4;
    public javax.swing.JPanel jLabel_Thumb5;
    public javax.swing.JPanel jPanel_OnePage;
    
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
        
        if(picPreThumbsLeftIndex <= 0)
            jButton_PrePic.setEnabled(false);

        if(jButton_NextPic.isEnabled() == false){
            if(picPreThumbsLeftIndex + 5 < nFileCount)
                jButton_NextPic.setEnabled(true);
        }
    }                                           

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
    
    //文件名只能是单个名称，不能含有路径分隔符或上级目录
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty()
                && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0;
    }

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
                String strFileName = listEZFile.get(i).getName();
                if(!isPlainFileName(strFileName)){
                    continue;
                }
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
                String strSaveFile = jPanel_ProductSet.downloadDir + "\\" + strFileName;

                //同名但大小不同的文件已存在时，在文件名后加(n)
                int nAdd = 0;
                String strTemp = strSaveFile;
                int pos = strSaveFile.lastIndexOf(".");
                File newFile = new File(strSaveFile);
                boolean bExists = false;
                while(newFile.isFile() && newFile.exists()){
                    if(Double.valueOf(newFile.length()).equals(Double.valueOf(totalSize))){
                        bExists = true;
                        break;
                    }
                    strTemp = strSaveFile.substring(0, pos) + "(" + String.valueOf(++nAdd) + ")" + strSaveFile.substring(pos);
                    newFile = new File(strTemp);
                }
                if(bExists == false && jPanel_DownloadMng.inDownloadingList(strTemp, Double.valueOf(totalSize))){
                    bExists = true;
                }
                if(bExists == false){
                    if(strTemp != null){
                        strSaveFile = strTemp;
                        strFileName = strSaveFile.substring(strSaveFile.lastIndexOf("\\")+1, strSaveFile.length());
                    }
                }
                else{
                    continue;
                }
                String strCreateTime = listEZFile.get(i).getCreateTime();
                String strFileType = listEZFile.get(i).getType().toString();
                int remainSecond = (int)(double)listEZFile.get(i).getSize()/1048576;
                String strRemainTime = "";
                String strSpeed = "";
                tableModel.addRow(new Object[]{image_status,image_thumbs,strFileName,strTotalSize,0,strRemainTime,strSpeed,"2",strThumbsURL,strFileURL,strSaveFile,strCreateTime,strDownloadTime,totalSize,"0",strFileType});

                DefaultListModel tableClassModel = (DefaultListModel)jPanel_DownloadMng.jList_DownloadClass.getModel();
                String strClass = String.format(ezSharePCFrame.bundle.getString("正在下载(数)"),tableModel.getRowCount());
                tableClassModel.set(0,strClass);
            }
        }
        
        if(jTable_DownloadingList.getRowHeight()*jTable_DownloadingList.getRowCount() > 970){
            jTable_DownloadingList.setPreferredSize(new Dimension(jTable_DownloadingList.getWidth(),jTable_DownloadingList.getRowCount()*jTable_DownloadingList.getRowHeight()));
            jTable_DownloadingList.validate();
        }

        if(!ExistSelected){
            new MyJDialog(this.mainFrame, ezSharePCFrame.bundle.getString("请选文件"));
        }
        else if(!this.mainFrame.strMac.isEmpty()){
            new MyJDialog(this.mainFrame, ezSharePCFrame.bundle.getString("已加入下载队列"));
        }
    }
    private void jBtn_ChooseAllMouseClicked(java.awt.event.MouseEvent evt) {//全选、取消
        if(evt != null && SwingUtilities.isLeftMouseButton(evt) == false){
            return;
        }
        if(jBtn_ChooseAll.isEnabled() == false){
            return;
        }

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

        String strTmpMac = this.mainFrame.GetMac();
        if(strTmpMac != null && !strTmpMac.isEmpty() && this.mainFrame.strMac != null && !this.mainFrame.strMac.isEmpty() && strTmpMac.equals(this.mainFrame.strMac)){
            this.mainFrame.jPanel_CardPhoto.Refresh();
            return;
        }
        if((strTmpMac == null || strTmpMac.isEmpty()) && (this.mainFrame.strMac == null || this.mainFrame.strMac.isEmpty())){
            return;
        }
        if(this.mainFrame.bExitThread){
            return;
        }
        //等待后台线程退出后再重新加载并启动
        this.mainFrame.bExitThread = true;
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
        ezSharePCFrame.lMaxTime = -1;
        ezSharePCFrame.lNewMaxTime = -1;
        System.out.println("初始化新老时间为-1");
        this.mainFrame.strMac = this.mainFrame.GetMac();
        this.mainFrame.jPanel_ProductSet.LoadData();
        this.mainFrame.jPanel_DownloadMng.LoadData();
        this.mainFrame.jPanel_CardPhoto.LoadData();
        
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
    private void jPanel_OnePageMouseClicked(java.awt.event.MouseEvent evt) {
        
        int nCount = jPanel_OnePage.getComponentCount();
        nCount--;
        if(nCount <= 0) return;

        if(this.mainFrame.AllowOpr() == false){
            return;
        }

        if(SwingUtilities.isRightMouseButton(evt)){
            MouseEvent passEvt = evt;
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
                    if(e.getModifiers() != MouseEvent.BUTTON1_MASK)
                    return;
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
}
