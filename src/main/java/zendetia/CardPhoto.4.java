package zendetia;

import com.lz.share.EZFile;
import java.awt.Color;
import java.awt.Image;
import java.io.File;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class CardPhoto extends javax.swing.JPanel {
    public ezSharePCFrame mainFrame;
    public DownloadMng jPanel_DownloadMng;
    public List<EZFile> listEZFile;
    private ShowFileListThread showThread;

    public Thread tShowThread;
    public String strFolderName;
    public int nFolderType;

    public int nCurPage;
    public int lastPre;
    public int countOnePage;

    public javax.swing.JLabel jLabel_NextPage;
    public javax.swing.JLabel jLabel_Page1;
    public javax.swing.JLabel jLabel_Page2;
    public javax.swing.JLabel jLabel_Page3;
    public javax.swing.JLabel jLabel_Page4;
    public javax.swing.JLabel jLabel_Page5;
    public javax.swing.JLabel jLabel_PrePage;

    public javax.swing.JPanel jPanel_OnePage;

    public void UpdateThumbProgress() {
        int nCount = jPanel_OnePage.getComponentCount()-1;
        for (int i=0; i<nCount; ++i) {
            if (jPanel_OnePage.getComponentCount()-1<i){
                continue;
            }
            javax.swing.JProgressBar jProgress = null;
            javax.swing.JLabel jDownloadFlag = null;
            JPanel jPanelThumb = (JPanel) jPanel_OnePage.getComponent(i);
            int n = jPanelThumb.getComponentCount();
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
                    if (nCurPage<1) {
                        break;
                    }
                    int nSize = listEZFile.size();
                    if (nSize-1>=i) {
                    }
                    else {
                        continue;
                    }
                    String strURL = listEZFile.get(i).getImgURL().toString();
                    String strURL1 = jPanel_DownloadMng.jTable_DownloadingList.getValueAt(j, 9).toString();
                    if (strURL.equals(strURL1)) {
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
                        bExist = true;
                    }
                }

                for (int j=0; j<jPanel_DownloadMng.jTable_DownloadedList.getRowCount(); j++) {
                    Image image_status = new ImageIcon(getClass().getResource("/res/download_ok.png")).getImage();
                    File flocalfile = new File((String) jPanel_DownloadMng.jTable_DownloadedList.getValueAt(j, 8));
                    int nOverStatus = Integer.valueOf((String)jPanel_DownloadMng.jTable_DownloadedList.getValueAt(j, 5));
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
                    String strURL = listEZFile.get(i).getImgURL().toString();
                    String strURL1 = jPanel_DownloadMng.jTable_DownloadedList.getValueAt(j, 7).toString();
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
        for (int j=0; j<jPanel_DownloadMng.jTable_DownloadingList.getRowCount(); ++j) {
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

    public void ShowPage(String folderDir, int showType, int pageID, int photoNum, int flag) {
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

    private void jLabel_Page1MouseExited(java.awt.event.MouseEvent evt) {
        if ("...".equals(jLabel_Page1.getText()))
            return;
        jLabel_Page1.setBorder(null);
    }

    private void jLabel_Page1MouseEntered(java.awt.event.MouseEvent evt) {
        if ("...".equals(jLabel_Page1.getText()) || jLabel_Page1.getForeground().equals(Color.black))
            return;
        jLabel_Page1.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.blue));
    }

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
}
