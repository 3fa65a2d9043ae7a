package zendetia;

import com.lz.share.EZFile;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class CardPhoto extends JPanel {
    public ezSharePCFrame mainFrame;
    public ProductSet jPanel_ProductSet;

    public List<EZFile> listPreThumbsEZFile;
    
    public Thread switchDirThread;

    public String strFolderName;
    public int nFolderType;
    public int nFileCount;
    public int picPreIndex;
    public int picPreThumbsLeftIndex;
    
    public int scrollHValue = 0;
    public int scrollVValue = 0;
    
    public int lastPre = 0;
    
    public int countOnePage;

    public JButton jBtn_DownloadDir;
    public JButton jBtn_PicPre_Big;
    public JButton jBtn_PicPre_ChuiZhi;
    public JButton jBtn_PicPre_NPage;
    public JButton jBtn_PicPre_NiShi;
    public JButton jBtn_PicPre_PPage;
    public JButton jBtn_PicPre_Save;
    public JButton jBtn_PicPre_ShuiPing;
    public JButton jBtn_PicPre_ShunShi;
    public JButton jBtn_PicPre_Small;
    public JLabel jLabel_PreFileName;
    public JPanel jLabel_Thumb1;
    public JPanel jLabel_Thumb2;
    public JPanel jLabel_Thumb3;
    public JPanel jLabel_Thumb4;
    public JPanel jLabel_Thumb5;
    public JPanel jPanel_PicPre;
    public JScrollPane jScrollPane_PicPre;

    private void jBtn_DownloadDirMouseClicked(MouseEvent evt) {
        if(!SwingUtilities.isLeftMouseButton(evt)) return;
        if(jBtn_DownloadDir.isEnabled() == false) return;
        if(mainFrame.AllowOpr() == false) return;

        int nFCount = nFileCount;
        String strFolder = strFolderName;
        int nFolder = nFolderType;
        int nCountOnePage = countOnePage;
        String strDownloadDir = mainFrame.jPanel_ProductSet.downloadDir;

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

    private void jBtn_PicPre_ReturnActionPerformed(ActionEvent evt) {                                                   
        mainFrame.jPanel_CardPhoto.jPanel_PicPreView.setVisible(false);
        lastPre = 0;
        mainFrame.jPanel_CardPhoto.jPanel_ThumbView.setVisible(true);  
    }                                                  

    private void jBtn_PicPre_SaveActionPerformed(ActionEvent evt) {                                                 
        boolean bSave = true;
        
        MyPanel mypanel = (MyPanel)jPanel_PicPre.getComponent(0);
        
        RandomAccessFile oSavedFile = null;
        String strFileName = jLabel_PreFileName.getText();
        if(!isPlainFileName(strFileName))
        {
            Logger.getLogger(CardPhoto.class.getName()).log(Level.WARNING, "Invalid file name: {0}", strFileName);
            return;
        }
        String strSavePath = (mainFrame.jPanel_ProductSet.downloadDir + "\\" + strFileName);
        
        File file1 = new File(strSavePath);
        if(file1 != null && file1.isFile() && file1.exists())
        {
            int type = JOptionPane.showConfirmDialog(null, ezSharePCFrame.bundle.getString("文件已存在是否覆盖"), ezSharePCFrame.bundle.getString("提示"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if(type == 0)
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
                }
            }
            catch (IOException ex)
            {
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
            new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("保存成功"));
        }
    }                                                
    
    private static boolean isPlainFileName(String name)
    {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf(':') < 0
                && new File(name).getName().equals(name);
    }
    
    private void smallPic()
    {
        if(jBtn_PicPre_Big.isEnabled() == false)
        {
            jBtn_PicPre_Big.setEnabled(true);
        }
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
        
        lastPre = 1;
        
        jBtn_PicPre_PPage.setEnabled(false);
        jBtn_PicPre_NPage.setEnabled(false);

        jBtn_PicPre_Big.setEnabled(false);
        jBtn_PicPre_Small.setEnabled(false);
        
        jBtn_PicPre_Save.setEnabled(false);
        
        jBtn_PicPre_ShunShi.setEnabled(false);
        jBtn_PicPre_NiShi.setEnabled(false);
        jBtn_PicPre_ShuiPing.setEnabled(false);
        jBtn_PicPre_ChuiZhi.setEnabled(false);
        
        jLabel_Thumb1.setBorder(BorderFactory.createMatteBorder(3,3,3,3,new Color(255, 153, 0)));
        jLabel_Thumb2.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb3.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb4.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        jLabel_Thumb5.setBorder(BorderFactory.createMatteBorder(1,1,1,1,new Color(250, 180, 9)));
        
        jPanel_PicPre.removeAll();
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

        switchDirThread = new Thread(showPrePhoto);
        switchDirThread.start();
    }                                          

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
}
