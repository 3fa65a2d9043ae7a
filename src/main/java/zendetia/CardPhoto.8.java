package zendetia;

import com.lz.share.EZFile;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class CardPhoto extends javax.swing.JPanel
{

    public ezSharePCFrame mainFrame;
    public List<EZFile> listPreThumbsEZFile;

    public Thread switchDirThread;
    public String strFolderName;
    public int nFolderType;
    public int nCurPage;
    public int picPreIndex; // 显示的图片在listPreThumbsEZFile中的索引
    public int picPreThumbsLeftIndex; // 左边第一个字缩图在listPreThumbsEZFile中的索引
    public int lastPre; // 最近一次的预览操作，0为默认
    public int countOnePage;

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

    private void jScrollPane_CardPhotoFileMouseEntered(MouseEvent evt)
    {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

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


    private void jBtn_DownloadActionPerformed(ActionEvent evt)
    {
    }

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

    public JLabel jLabel_Page6;
    public JLabel jLabel_Page7;
    public JLabel jLabel_PreFileName;

    public JPanel jLabel_Thumb1;
    public JPanel jLabel_Thumb2;
    public JPanel jLabel_Thumb3;
    public JPanel jLabel_Thumb4;
    public JPanel jLabel_Thumb5;
    public JPanel jPanel_PicPre;
}
