package zendetia;

import static org.junit.Assert.*;

import com.lz.share.CardStandIn;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 在 Xvfb 下像 main 一样启动程序，连接卡片替身，检查各项功能。
 */
public class ezSharePCFrameTest {

    static ezSharePCFrame frame;

    @BeforeClass
    public static void startProgram() throws Exception {
        CardStandIn.start();
        // 数据目录和下载目录以 APPDATA 开头（路径用 \\ 连接），每次从空开始
        for (File f : new File("target").listFiles()) {
            if (f.getName().startsWith("appdata")) {
                deleteAll(f);
            }
        }
        new File("target/appdata").mkdirs();
        ezSharePCFrame.main(new String[0]);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Frame f : Frame.getFrames()) {
                    if (f instanceof ezSharePCFrame && f.isVisible()) {
                        frame = (ezSharePCFrame) f;
                    }
                }
                return frame != null && frame.td != null;
            }
        });
    }

    static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteAll(c);
            }
        }
        f.delete();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }

    static void click(final Component c) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                        InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1);
                for (MouseListener l : c.getMouseListeners()) {
                    l.mouseClicked(e);
                }
            }
        });
    }

    static JPanel thumb(int i) {
        return (JPanel) frame.jPanel_CardPhoto.jPanel_OnePage.getComponent(i);
    }

    static String text(Object node) {
        return ((IconNode) node).getText();
    }

    @Test
    public void startShowsTheCardFoldersAndFirstPage() throws Exception {
        assertEquals("00-1A-2B-3C-4D-5E", frame.strMac);
        final CardPhoto cp = frame.jPanel_CardPhoto;
        IconNode root = (IconNode) cp.jTree_CardPhotoDir.getModel().getRoot();
        assertEquals(ezSharePCFrame.bundle.getString("我的EZSHARE"), root.getText());
        assertEquals(ezSharePCFrame.bundle.getString("照片"), text(root.getChildAt(0)));
        assertEquals("DCIM (5)", text(root.getChildAt(0).getChildAt(0)));
        assertEquals("MOVIE (1)", text(root.getChildAt(0).getChildAt(1)));
        assertEquals(ezSharePCFrame.bundle.getString("视频"), text(root.getChildAt(1)));
        assertEquals("MOVIE (2)", text(root.getChildAt(1).getChildAt(0)));

        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cp.jPanel_OnePage.getComponentCount() == 6
                        && ((MyPanel) thumb(4).getComponent(4)).getIcon().getWidth(null) == 160;
            }
        });
        assertSame(cp.jPanel_MainPage, cp.jPanel_OnePage.getComponent(5));
        assertEquals("IMG_0005.JPG", cp.listEZFile.get(4).getName());
        assertEquals("1", cp.jLabel_Page1.getText());
        assertFalse(cp.jLabel_Page2.isVisible());
        assertFalse(cp.jLabel_NextPage.isEnabled());
    }

    @Test
    public void clickingAThumbnailPreviewsThePhoto() throws Exception {
        final CardPhoto cp = frame.jPanel_CardPhoto;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cp.jPanel_OnePage.getComponentCount() == 6;
            }
        });
        click(thumb(1).getComponent(4));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cp.jPanel_PicPre.getComponentCount() == 1 && cp.jPanel_PicPre.getComponent(0) instanceof MyPanel;
            }
        });
        MyPanel photo = (MyPanel) cp.jPanel_PicPre.getComponent(0);
        assertArrayEquals(Files.readAllBytes(new File(CardStandIn.folder, "DCIM/IMG_0002.JPG").toPath()), photo.allDownData);
        assertEquals(66, photo.getIcon().getWidth(null));
        assertEquals(5, cp.listPreThumbsEZFile.size());
        assertEquals(1, cp.picPreIndex);
        assertEquals("IMG_0002.JPG", cp.jLabel_PreFileName.getText());
        // 顺时针旋转后宽高互换
        assertEquals(48, photo.getImage_rote90(photo.getImage()).getWidth(null));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                cp.jPanel_PicPreView.setVisible(false);
                cp.jPanel_ThumbView.setVisible(true);
            }
        });
    }

    @Test
    public void selectedPhotoIsDownloadedAndTheListsAreKept() throws Exception {
        final CardPhoto cp = frame.jPanel_CardPhoto;
        final DownloadMng dm = frame.jPanel_DownloadMng;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cp.jPanel_OnePage.getComponentCount() == 6;
            }
        });
        ((JCheckBox) thumb(2).getComponent(5)).setSelected(true);
        click(cp.jBtn_Download);
        final DefaultTableModel done = (DefaultTableModel) dm.jTable_DownloadedList.getModel();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rowOf(done, "IMG_0003.JPG") >= 0;
            }
        });
        assertEquals("2", done.getValueAt(rowOf(done, "IMG_0003.JPG"), 5));
        File local = new File((String) done.getValueAt(rowOf(done, "IMG_0003.JPG"), 8));
        assertArrayEquals(Files.readAllBytes(new File(CardStandIn.folder, "DCIM/IMG_0003.JPG").toPath()), Files.readAllBytes(local.toPath()));

        // 重新读取保存的列表
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                dm.LoadData();
            }
        });
        assertEquals(local.getPath(), done.getValueAt(rowOf(done, "IMG_0003.JPG"), 8));
        assertEquals(String.format(ezSharePCFrame.bundle.getString("下载完成(数)"), done.getRowCount()), dm.jList_DownloadClass.getModel().getElementAt(1));

        // 从下载完成列表打开幻灯片，关闭后 DownloadMng 不再持有它
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                int nRow = rowOf(done, "IMG_0003.JPG");
                dm.jTable_DownloadedList.setRowSelectionInterval(nRow, nRow);
                dm.ShowLocalPreView();
            }
        });
        assertTrue(dm.localPreView.isVisible());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                dm.localPreView.dispose();
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return dm.localPreView == null;
            }
        });
    }

    //按 CardPhoto 加入下载队列的格式加一行
    static void queue(String name, String status) throws Exception {
        File f = new File(CardStandIn.folder, "DCIM/" + name);
        String url = "http://ezshare.card/file/DCIM/" + name;
        ((DefaultTableModel) frame.jPanel_DownloadMng.jTable_DownloadingList.getModel()).addRow(new Object[]{
            null, null, name, "", 0, "", "", status, url.replace("/file/", "/thumb/"), url,
            frame.jPanel_ProductSet.downloadDir + "\\" + name, "0", "", String.valueOf(f.length()), "0", "0"});
    }

    static int rowOf(DefaultTableModel model, String name) {
        for (int i = 0; i < model.getRowCount(); i++) {
            if (name.equals(model.getValueAt(i, 2))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void pausedDownloadWaitsSurvivesReloadAndResumes() throws Exception {
        final DownloadMng dm = frame.jPanel_DownloadMng;
        final DefaultTableModel queue = (DefaultTableModel) dm.jTable_DownloadingList.getModel();
        final DefaultTableModel done = (DefaultTableModel) dm.jTable_DownloadedList.getModel();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    queue("IMG_0002.JPG", "0");
                    queue("IMG_0001.JPG", "1");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // 重新读取保存的列表：暂停的仍暂停，中断的下载回到等待
                dm.SaveData();
                dm.LoadData();
            }
        });
        assertEquals("0", queue.getValueAt(rowOf(queue, "IMG_0002.JPG"), 7));
        Thread.sleep(4000);
        assertEquals(-1, rowOf(done, "IMG_0002.JPG"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rowOf(done, "IMG_0001.JPG") >= 0;
            }
        });
        dm.SetStatus(new int[]{rowOf(queue, "IMG_0002.JPG")}, "2");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rowOf(done, "IMG_0002.JPG") >= 0 && rowOf(queue, "IMG_0002.JPG") == -1;
            }
        });
    }

    @Test
    public void deletingAQueuedDownloadGoesThroughTheDownloadThread() throws Exception {
        final DownloadMng dm = frame.jPanel_DownloadMng;
        final DefaultTableModel queue = (DefaultTableModel) dm.jTable_DownloadingList.getModel();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    queue("IMG_0005.JPG", "0");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        dm.DeleteDownloading(new int[]{rowOf(queue, "IMG_0005.JPG")});
        assertEquals(-1, rowOf(queue, "IMG_0005.JPG"));
        assertEquals(0, frame.downThread.nDeleteFlag);
        assertTrue(frame.td.isAlive());
    }

    @Test
    public void autoPushQueuesOnlyPhotosNewerThanTheLastPushed() throws Exception {
        final ProductSet ps = frame.jPanel_ProductSet;
        final DefaultTableModel done = (DefaultTableModel) frame.jPanel_DownloadMng.jTable_DownloadedList.getModel();
        ps.PWD = "admin";
        ps.maxTime = CardStandIn.fatTime(3);
        ps.strLastFileName = "IMG_0004.JPG";
        ps.autoPush = true;
        try {
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return ps.maxTime == CardStandIn.fatTime(4);
                }
            });
        } finally {
            ps.autoPush = false;
        }
        assertEquals("IMG_0005.JPG", ps.strLastFileName);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rowOf(done, "IMG_0005.JPG") >= 0;
            }
        });
    }
}
