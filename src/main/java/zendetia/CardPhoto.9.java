package zendetia;
import com.lz.share.EZFolder;
import com.lz.share.EZShare;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;

public class CardPhoto extends JPanel {

    public ezSharePCFrame mainFrame;
    public int nFolderType;  //文件类型
    public String strFolderName;  //文件夹名字
    public List<EZFolder> listPhotoFolder;
    public List<EZFolder> listVideoFolder;
    public int nCurPage;   //当前显示第几页,第一页从1开始计数
    public int nFileCount;  //当前选择文件数量，根据选择文件夹类型决定
    public int countOnePage;    //界面一页显示数量
    public int runShowFileListThreadCount = 0;  //正在运行显示文件列表的线程有多少
    public boolean stopShowFileListThread = false;  //通知ShowFileList线程停止

    public boolean firstInPicPre = false;
    public int lastPre;
    public int colums;  //一行列数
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

    private void jBtn_PicPre_ChuiZhiActionPerformed(ActionEvent evt) {
        MyPanel mypanel = (MyPanel)jPanel_PicPre.getComponent(0);
        mypanel.setImage(mypanel.flipImage_V(mypanel.getImage()));
        mypanel.repaint();
    }

    private void jTree_CardPhotoDirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTree_CardPhotoDirKeyPressed

    }//GEN-LAST:event_jTree_CardPhotoDirKeyPressed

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
            String strTmpFolderName = listVideoFolder.get(note.getParent().getIndex(note)).getName();
            int nTmpFolderType = 1;
            int nTmpCurPage = 1;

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
            jTree_CardPhotoDir.setSelectionRow(nSelect+3+listPhotoFolder.size());

            nFolderType = 1;
            strFolderName = listVideoFolder.get(nSelect).getName();
            nFileCount = listVideoFolder.get(nSelect).getCount();
        }
        else if(ezSharePCFrame.bundle.getString("照片").equals(strFolderType)) {
            String strTmpFolderName = listPhotoFolder.get(note.getParent().getIndex(note)).getName();
            int nTmpFolderType = 0;
            int nTmpCurPage = 1;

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
            int nWidth = jScrollPane_CardPhotoFile.getWidth();
            int nHeight = jScrollPane_CardPhotoFile.getHeight();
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

    private void jButton_PrePicActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_PrePicActionPerformed

    }//GEN-LAST:event_jButton_PrePicActionPerformed

    private void jTree_CardPhotoDirMouseReleased(MouseEvent evt) {//GEN-FIRST:event_jTree_CardPhotoDirMouseReleased
        if(!SwingUtilities.isLeftMouseButton(evt))  return;
        ClickedDir(evt);
    }//GEN-LAST:event_jTree_CardPhotoDirMouseReleased


 
    // Variables declaration - do not modify
    public javax.swing.JButton jBtn_ChooseAll;
    public javax.swing.JButton jBtn_Download;
    public javax.swing.JButton jBtn_DownloadDir;
    public javax.swing.JButton jBtn_PicPre_Big;
    public javax.swing.JButton jBtn_PicPre_ChuiZhi;
    public javax.swing.JButton jBtn_PicPre_NPage;
    public javax.swing.JButton jBtn_PicPre_NiShi;
    public javax.swing.JButton jBtn_PicPre_PPage;
    public javax.swing.JButton jBtn_PicPre_Return;
    public javax.swing.JButton jBtn_PicPre_Save;
    public javax.swing.JButton jBtn_PicPre_ShuiPing;
    public javax.swing.JButton jBtn_PicPre_ShunShi;
    public javax.swing.JButton jBtn_PicPre_Small;
    public javax.swing.JButton jBtn_Refresh;
    public javax.swing.JButton jButton_NextPic;
    public javax.swing.JButton jButton_PrePic;
    public javax.swing.JLabel jLabel_NextPage;
    public javax.swing.JLabel jLabel_Page1;
    public javax.swing.JLabel jLabel_Page2;
    public javax.swing.JLabel jLabel_Page3;
    public javax.swing.JLabel jLabel_Page4;
    public javax.swing.JLabel jLabel_Page5;
    public javax.swing.JLabel jLabel_Page6;
    public javax.swing.JLabel jLabel_Page7;
    public javax.swing.JLabel jLabel_PreFileName;
    public javax.swing.JLabel jLabel_PrePage;
    public javax.swing.JLabel jLabel_PromptInfo;
    public javax.swing.JPanel jLabel_Thumb1;
    public javax.swing.JPanel jLabel_Thumb2;
    public javax.swing.JPanel jLabel_Thumb3;
    public javax.swing.JPanel jLabel_Thumb4;
    public javax.swing.JPanel jLabel_Thumb5;
    public javax.swing.JPanel jPanel1;
    public javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    public javax.swing.JPanel jPanel_CardPhoto;
    public javax.swing.JPanel jPanel_CardPhotoFile;
    public javax.swing.JPanel jPanel_MainPage;
    public javax.swing.JPanel jPanel_NNextPage;
    public javax.swing.JPanel jPanel_OnePage;
    public javax.swing.JPanel jPanel_PPrePage;
    public javax.swing.JPanel jPanel_Page;
    public javax.swing.JPanel jPanel_PicPre;
    public javax.swing.JPanel jPanel_PicPreView;
    public javax.swing.JPanel jPanel_Pre;
    private javax.swing.JPanel jPanel_Prompt;
    public javax.swing.JPanel jPanel_PromptThumb;
    public javax.swing.JPanel jPanel_ThumbView;
    private javax.swing.JPanel jPanel_a;
    private javax.swing.JPanel jPanel_b;
    private javax.swing.JPanel jPanel_c;
    private javax.swing.JPanel jPanel_d;
    public javax.swing.JScrollPane jScrollPane_CardPhotoDir;
    public javax.swing.JScrollPane jScrollPane_CardPhotoFile;
    public javax.swing.JScrollPane jScrollPane_PicPre;
    public javax.swing.JScrollPane jScrollPane_Pre;
    public javax.swing.JToolBar jToolBar_CardPhoto;
    private javax.swing.JToolBar jToolBar_PreView;
    public javax.swing.JTree jTree_CardPhotoDir;
    // End of variables declaration//GEN-END:variables
}
