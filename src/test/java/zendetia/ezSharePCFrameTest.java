package zendetia;

import static org.junit.Assert.*;

import com.lz.share.CardStandIn;
import com.lz.share.EZDevice;
import com.lz.share.EZShare;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.SystemTray;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 在 Xvfb 下像 main 一样启动程序，连接卡片替身，检查各项功能。
 */
public class ezSharePCFrameTest {

    static ezSharePCFrame frame;
    static int[] startGaps = new int[2];   //启动后下载列表右边的空白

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
        SwingUtilities.invokeAndWait(() -> {
            JTable[] tables = {frame.jPanel_DownloadMng.jTable_DownloadingList, frame.jPanel_DownloadMng.jTable_DownloadedList};
            for (int i = 0; i < tables.length; i++) {
                startGaps[i] = tables[i].getParent().getWidth() - tables[i].getColumnModel().getTotalColumnWidth();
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

    static void click(Component c) throws Exception {
        mouse(c, MouseEvent.MOUSE_CLICKED, 5, 5);
    }

    //在事件线程上把左键事件交给组件
    static void mouse(final Component c, final int id, final int x, final int y) throws Exception {
        onEdt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                x, y, 1, false, MouseEvent.BUTTON1)));
    }

    //在事件线程上执行；打开模态对话框时不等它关闭
    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeLater(r);
        SwingUtilities.invokeAndWait(() -> { });
    }

    //像用户输入一样：改文字后通知按键松开
    static void type(final JTextField field, final String text) throws Exception {
        onEdt(() -> {
            field.setText(text);
            KeyEvent e = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a');
            for (KeyListener l : field.getKeyListeners()) {
                l.keyReleased(e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    static String bundle(String key) {
        return ezSharePCFrame.bundle.getString(key);
    }

    //等到出现这样的可见窗口
    static Window window(final Predicate<Window> match) throws Exception {
        final Window[] found = new Window[1];
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && match.test(w)) {
                    found[0] = w;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    //组件和它里面的所有组件
    static List<Component> all(Component c) {
        List<Component> list = new ArrayList<Component>(Collections.singletonList(c));
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                list.addAll(all(child));
            }
        }
        return list;
    }

    static <T> T find(Component c, Class<T> type) {
        for (Component one : all(c)) {
            if (type.isInstance(one)) {
                return type.cast(one);
            }
        }
        return null;
    }

    //所有标签的文字
    static List<String> texts(Component c) {
        List<String> list = new ArrayList<String>();
        for (Component one : all(c)) {
            if (one instanceof JLabel) {
                list.add(((JLabel) one).getText());
            }
        }
        return list;
    }

    //等到出现这条提示，然后关掉它
    static void notice(final String text) throws Exception {
        final Window dlg = window(w -> w instanceof MyJDialog && texts(w).contains(text));
        onEdt(dlg::dispose);
    }

    //像用户点树上的文件夹一样：选中后在它上面松开左键
    static void openFolder(final int nType, final int nFolder) throws Exception {
        final JTree tree = frame.jPanel_CardPhoto.jTree_CardPhotoDir;
        SwingUtilities.invokeAndWait(() -> {
            TreeNode node = ((TreeNode) tree.getModel().getRoot()).getChildAt(nType).getChildAt(nFolder);
            TreePath path = new TreePath(((DefaultTreeModel) tree.getModel()).getPathToRoot(node));
            tree.setSelectionPath(path);
        });
        Rectangle r = tree.getPathBounds(tree.getSelectionPath());
        mouse(tree, MouseEvent.MOUSE_RELEASED, r.x + 5, r.y + 5);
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

        // 启动后两个下载列表铺满全屏窗口，右边只留竖滚动条的位置
        for (int gap : startGaps) {
            assertTrue("gap " + gap, gap >= 0 && gap <= new JScrollPane().getVerticalScrollBar().getPreferredSize().width);
        }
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

        // 保存：覆盖更大的旧文件后与卡上的相同；建不了文件时提示保存失败
        File saved = new File(frame.jPanel_ProductSet.downloadDir + "\\IMG_0002.JPG");
        try {
            Files.write(saved.toPath(), new byte[100000]);
            onEdt(cp.jBtn_PicPre_Save::doClick);
            final JOptionPane confirm = find(window(w -> find(w, JOptionPane.class) != null), JOptionPane.class);
            onEdt(() -> confirm.setValue(JOptionPane.YES_OPTION));
            notice(bundle("保存成功"));
            assertArrayEquals(photo.allDownData, Files.readAllBytes(saved.toPath()));
            saved.delete();
            saved.mkdir();
            onEdt(cp.jBtn_PicPre_Save::doClick);
            notice(bundle("保存失败"));
        } finally {
            saved.delete();
        }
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
        notice(bundle("已加入下载队列"));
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
    public void downloadThatCannotTakeItsNameStaysQueuedAsFailed() throws Exception {
        final DefaultTableModel queue = (DefaultTableModel) frame.jPanel_DownloadMng.jTable_DownloadingList.getModel();
        final File target = new File(frame.jPanel_ProductSet.downloadDir + "\\IMG_0004.JPG");
        File tmp = new File(target.getPath() + ".tmp");
        target.mkdir();
        try {
            onEdt(() -> {
                try {
                    queue("IMG_0004.JPG", "2");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            waitFor(() -> rowOf(queue, "IMG_0004.JPG") == -1 || "4".equals(queue.getValueAt(rowOf(queue, "IMG_0004.JPG"), 7)));
            assertTrue(rowOf(queue, "IMG_0004.JPG") >= 0);
            assertArrayEquals(Files.readAllBytes(new File(CardStandIn.folder, "DCIM/IMG_0004.JPG").toPath()), Files.readAllBytes(tmp.toPath()));
        } finally {
            if (rowOf(queue, "IMG_0004.JPG") >= 0) {
                frame.jPanel_DownloadMng.DeleteDownloading(new int[]{rowOf(queue, "IMG_0004.JPG")});
            }
            target.delete();
            tmp.delete();
        }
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

    @Test
    public void downloadFolderFetchesEveryFileOfTheChosenFolder() throws Exception {
        final CardPhoto cp = frame.jPanel_CardPhoto;
        final DefaultTableModel done = (DefaultTableModel) frame.jPanel_DownloadMng.jTable_DownloadedList.getModel();
        openFolder(1, 0);
        waitFor(() -> cp.nFolderType == 1 && "MOVIE".equals(cp.strFolderName));
        try {
            click(cp.jBtn_DownloadDir);
            notice(bundle("已加入下载队列"));
            for (final String name : new String[]{"MOV_0001.MP4", "MOV_0002.MP4"}) {
                waitFor(() -> rowOf(done, name) >= 0);
                String local = (String) done.getValueAt(rowOf(done, name), 8);
                assertEquals(frame.jPanel_ProductSet.downloadDir + "\\" + name, local);
                assertArrayEquals(Files.readAllBytes(new File(CardStandIn.folder, "MOVIE/" + name).toPath()), Files.readAllBytes(Paths.get(local)));
            }
        } finally {
            openFolder(0, 0);
            waitFor(() -> cp.nFolderType == 0 && cp.jPanel_OnePage.getComponentCount() == 6);
        }
    }

    @Test
    public void cardSettingsNeedTheOwnerPasswordAndAreWrittenToTheCard() throws Exception {
        final ProductSet ps = frame.jPanel_ProductSet;
        final JPasswordField password = field(ps, "jPasswordField");
        final JButton ok = field(ps, "jButton_OK");
        final JButton apply = field(ps, "jButton_ApplicationCardSet");
        JTextField ssid = field(ps, "jTextField_wifiName");
        JTextField wifiKey = field(ps, "jTextField_wifiPWD");
        final JComboBox<String> channel = field(ps, "jComboBox_channel");
        EZDevice before = EZShare.deviceInfo();
        try {
            onEdt(() -> {
                ps.getClassList().setSelectedIndex(1);
                password.setText("wrong");
                ok.doClick();
            });
            notice(bundle("主人密码错误"));
            onEdt(() -> {
                password.setText("admin");
                ok.doClick();
            });
            assertEquals("ez Share", ssid.getText());
            assertEquals("88888888", wifiKey.getText());
            assertEquals("6", channel.getSelectedItem());

            type(wifiKey, "short");
            onEdt(apply::doClick);
            notice(bundle("无线网络密码长度"));

            type(ssid, "myCard");
            type(wifiKey, "secret12");
            onEdt(() -> channel.setSelectedItem("11"));
            onEdt(apply::doClick);
            final JOptionPane confirm = find(window(w -> find(w, JOptionPane.class) != null), JOptionPane.class);
            onEdt(() -> confirm.setValue(JOptionPane.YES_OPTION));
            final Window restart = window(w -> w instanceof WaitDlg);
            onEdt(restart::dispose);
            EZDevice after = EZShare.deviceInfo();
            assertEquals("myCard", after.getSSID());
            assertEquals("secret12", after.getPass());
            assertEquals(11, after.getChanel());
        } finally {
            EZShare.shareConfig(before.getSSID(), before.getPass(), before.getChanel(), before.getAuth());
            onEdt(() -> ps.getClassList().setSelectedIndex(0));
        }
    }

    @Test
    public void chosenSaveFolderIsKeptAndTheNextDownloadLandsUnderIt() throws Exception {
        final ProductSet ps = frame.jPanel_ProductSet;
        final CardPhoto cp = frame.jPanel_CardPhoto;
        final DefaultTableModel done = (DefaultTableModel) frame.jPanel_DownloadMng.jTable_DownloadedList.getModel();
        final File dir = new File("target/appdata-save").getAbsoluteFile();
        dir.mkdirs();
        String old = ps.downloadDir;
        try {
            onEdt(((JButton) field(ps, "jButton_Browse"))::doClick);
            final JFileChooser chooser = find(window(w -> find(w, JFileChooser.class) != null), JFileChooser.class);
            onEdt(() -> {
                chooser.setSelectedFile(dir);
                chooser.approveSelection();
            });
            onEdt(((JButton) field(ps, "jButton_Application"))::doClick);
            notice(bundle("保存成功"));
            assertEquals(dir.getPath(), ps.downloadDir);
            String xml = new String(Files.readAllBytes(Paths.get(String.format(bundle("DOWNLOADDIRXML"), frame.strProgramPath))), "UTF-8");
            assertTrue(xml, xml.contains(URLEncoder.encode(dir.getPath(), "UTF-8")));

            waitFor(() -> cp.jPanel_OnePage.getComponentCount() == 6);
            ((JCheckBox) thumb(3).getComponent(5)).setSelected(true);
            click(cp.jBtn_Download);
            notice(bundle("已加入下载队列"));
            final String local = dir.getPath() + "\\IMG_0004.JPG";
            waitFor(() -> {
                for (int i = 0; i < done.getRowCount(); i++) {
                    if (local.equals(done.getValueAt(i, 8))) {
                        return true;
                    }
                }
                return false;
            });
            assertArrayEquals(Files.readAllBytes(new File(CardStandIn.folder, "DCIM/IMG_0004.JPG").toPath()), Files.readAllBytes(Paths.get(local)));
        } finally {
            ps.downloadDir = old;
        }
    }

    @Test
    public void feedbackOpensItsUrlAndUpdateNeedsTheInternet() throws Exception {
        final File log = new File(System.getenv("APPDATA"), "cmd.log");
        click(frame.jLabel_Feedback);
        waitFor(() -> log.length() > 0);
        String url = "http://www.vendor.example/feedback?client=1.0&card=V4.2.0%2FR2.1SD-10MB%2Fs&os="
                + System.getProperty("os.name").replace(" ", "_") + "&arch=" + System.getProperty("os.arch")
                + "&lang=" + System.getProperty("user.language");
        assertEquals(Collections.singletonList("/c start \"" + url + "\""), Files.readAllLines(log.toPath()));
        assertEquals("V4.2.0/R2.1SD-10MB/s", new String(Files.readAllBytes(Paths.get(frame.strProgramPath + "\\CardVersion.txt")), "UTF-8"));

        click(frame.jLabel_FindUpdate);
        notice(bundle("暂时无法连接因特网"));
        assertEquals(1, Files.readAllLines(log.toPath()).size());
    }

    @Test
    public void aboutIconOpensTheAboutDialog() throws Exception {
        click(frame.jLabel_About);
        Window about = window(w -> w instanceof AboutDlg);
        assertTrue(texts(about).contains(bundle("EZSHARE易享派")));
        onEdt(about::dispose);
    }

    @Test
    public void trayMenuOpensTheMinimisedWindowMaximised() throws Exception {
        assertTrue("run trayer in the display", SystemTray.isSupported());
        PopupMenu menu = SystemTray.getSystemTray().getTrayIcons()[0].getPopupMenu();
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < menu.getItemCount(); i++) {
            items.add(menu.getItem(i).getLabel());
        }
        assertEquals(Arrays.asList(bundle("打开主界面"), "-", bundle("意见反馈"), bundle("检查新版本"), bundle("关注企业微博"),
                bundle("关于我们"), "-", bundle("退出")), items);

        click(field(frame, "jLabel_min"));
        assertFalse(frame.isVisible());
        final MenuItem open = menu.getItem(0);
        onEdt(() -> open.dispatchEvent(new ActionEvent(open, ActionEvent.ACTION_PERFORMED, open.getLabel())));
        assertTrue(frame.isVisible());
        assertEquals(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds(), frame.getBounds());
    }

    @Test
    public void windowRestoresMovesMaximisesAndSwitchesTabs() throws Exception {
        Component resize = field(frame, "jLabel_resize");
        Component title = field(frame, "JPanel_MT");
        click(resize);
        assertEquals(new Dimension(800, 600), frame.getSize());
        Point at = frame.getLocation();
        mouse(title, MouseEvent.MOUSE_PRESSED, 300, 20);
        mouse(title, MouseEvent.MOUSE_DRAGGED, 340, 50);
        mouse(title, MouseEvent.MOUSE_RELEASED, 340, 50);
        assertEquals(new Point(at.x + 40, at.y + 30), frame.getLocation());
        click(resize);
        // 没有窗口管理器时，拖动留下的位置事件可能晚到，等 X 报来最后的大小
        waitFor(() -> GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().equals(frame.getBounds()));

        String[] tabs = {"jTab_MT_DownloadMng", "jTab_MT_ProductSet", "jTab_MT_CardPhoto"};
        JPanel[] panels = {frame.jPanel_DownloadMng, frame.jPanel_ProductSet, frame.jPanel_CardPhoto};
        for (int i = 0; i < tabs.length; i++) {
            mouse(field(frame, tabs[i]), MouseEvent.MOUSE_RELEASED, 5, 5);
            for (int j = 0; j < panels.length; j++) {
                assertEquals(tabs[i], i == j, panels[j].isVisible());
            }
        }
    }

    @Test
    public void refreshAfterTheOpenVideoFolderIsGoneShowsTheFirstPhotoFolder() throws Exception {
        final CardPhoto cp = frame.jPanel_CardPhoto;
        File movie = new File(CardStandIn.folder, "MOVIE");
        File clips = new File(CardStandIn.folder, "CLIPS");
        String[] videos = {"MOV_0001.MP4", "MOV_0002.MP4"};
        openFolder(1, 0);
        waitFor(() -> cp.nFolderType == 1 && "MOVIE".equals(cp.strFolderName));
        clips.mkdir();
        try {
            for (String name : videos) {
                Files.move(new File(movie, name).toPath(), new File(clips, name).toPath());
            }
            click(cp.jBtn_Refresh);
            waitFor(() -> "CLIPS (2)".equals(text(((TreeNode) cp.jTree_CardPhotoDir.getModel().getRoot()).getChildAt(1).getChildAt(0))));
            waitFor(() -> cp.nFolderType == 0 && "DCIM".equals(cp.strFolderName) && cp.jPanel_OnePage.getComponentCount() == 6);
        } finally {
            for (String name : videos) {
                Files.move(new File(clips, name).toPath(), new File(movie, name).toPath());
            }
            clips.delete();
            openFolder(0, 0);
            click(cp.jBtn_Refresh);
            waitFor(() -> "MOVIE (2)".equals(text(((TreeNode) cp.jTree_CardPhotoDir.getModel().getRoot()).getChildAt(1).getChildAt(0))));
        }
    }

    //不闪烁时树根显示的文字
    static String rootText() throws Exception {
        final String[] text = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            JTree tree = frame.jPanel_CardPhoto.jTree_CardPhotoDir;
            ezSharePCFrame.isHidden = false;
            text[0] = ((JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, tree.getModel().getRoot(),
                    false, true, false, 0, false)).getText();
        });
        return text[0];
    }

    @Test
    public void newPhotoOnTheCardIsShownUntilRefresh() throws Exception {
        final CardPhoto cp = frame.jPanel_CardPhoto;
        final String root = bundle("我的EZSHARE");
        final Callable<String> dcim = () -> text(((TreeNode) cp.jTree_CardPhotoDir.getModel().getRoot()).getChildAt(0).getChildAt(0));
        File photo = new File(CardStandIn.folder, "DCIM/IMG_0006.JPG");
        CardStandIn.writeImage(photo, 7, 20);
        try {
            waitFor(() -> rootText().equals(root + bundle("有新照片或视频")));
            click(cp.jBtn_Refresh);
            waitFor(() -> "DCIM (6)".equals(dcim.call()));
            assertEquals(root, rootText());
        } finally {
            photo.delete();
            click(cp.jBtn_Refresh);
            waitFor(() -> "DCIM (5)".equals(dcim.call()));
        }
    }
}
