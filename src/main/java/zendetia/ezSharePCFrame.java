/*
 * Runs the undecorated main window of a client for a network-attached card: a custom title bar of
 * tabs and window buttons above three panels (CardPhoto, DownloadMng, ProductSet), plus a system
 * tray menu. main picks a ResourceBundle by locale, builds the single frame kept in static
 * mainFrame, loads the panels, shows the window and starts the worker threads. GetMac pings the
 * card before asking EZShare for its MAC. AutoRefresh compares that MAC with strMac and, when a
 * new card appears, stops the workers via bExitThread, reloads and restarts them. windowState (3
 * maximized, 2 restored, 1 hidden) gates all custom move and resize handling.
 */
package zendetia;

import com.lz.share.EZShare;
import com.lz.share.EZUtil;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.tree.DefaultTreeModel;

public class ezSharePCFrame extends javax.swing.JFrame {
    //变量
    Point loc = null;
    /**
     * Drag-to-move state shared by setDragable's listeners: tmp holds the press point inside the
     * title panel, loc the last window position computed from it, and isDragged marks a move
     * started outside the resize zones.
     */
    Point tmp = null;
    boolean isDragged = false;
    /**
     * Single frame instance, assigned in main only after the constructor returns; many instance
     * methods and listeners reach state through it rather than through this, so they need main to
     * have run first.
     */
    private static ezSharePCFrame mainFrame;
    public static InputStream iStream;
    /**
     * Becomes true only after a TrayIcon has been added; any exception during tray setup leaves it
     * false.
     */
    private boolean supportSysTray = false; // 是否支持系统托盘
    /**
     * Window mode read by the move, resize and icon handlers: 3 means maximized to the usable
     * screen bounds, 2 means restored (800x600 centered or resized by the user), 1 means minimized
     * and hidden by the min button. The move and resize handlers all test for 2, so every other
     * value disables them.
     */
    public int windowState = 0;       // 主窗口打开状态
    /**
     * Runnables created and given the frame through Init by main and AutoRefresh; the Thread
     * running each is kept in tc, td, tu, tcn and tar.
     */
    public DownloadThread downThread;       // 下载线程
    public CheckPushThread checkPushThread; // 检查推送线程
    public CheckNewPhotoThread checkNewPhotoThread;// 检查新文件线程
    public UpdateThumbsThread updateThumbsThread;// 查看缩略图线程
    public AutoRefreshThread autoRefreshThread;//刷新线程
    /**
     * APPDATA folder resolved by getUserAppDataDir; it holds CardVersion.txt, and both exit paths
     * save panel data only when it and strMac are non-empty.
     */
    public String strProgramPath; // 程序数据目录
    public static String strCurrentAppPath;//程序的当前路径
    public String strOldMac;
    /**
     * MAC of the card that the loaded panel data belongs to. AutoRefresh compares it with a fresh
     * GetMac result, and AllowOpr refuses work when they differ; nothing here clears it on
     * disconnect, so reconnecting the same card causes no reload.
     */
    public String strMac;       //当前卡片的Mac地址
    /**
     * Built as V<core>/R<res><speed> by GetCardVersion from the card, or read back from
     * CardVersion.txt when no card answers; it may stay null if neither succeeds.
     */
    public String strCardVersion; // 卡片版本号
    public boolean bCheckCardStatus;       //是否检查网卡状态
    /**
     * Blink phase flipped every 500 ms by the ShowPrompt timer, which then refreshes the
     * card-photo tree.
     */
    public static boolean isHidden =false;
    public static int cardStatus=-1;
    public boolean bRefreshing=false;
    /**
     * Both are reset to -1 by AutoRefresh when the card changes, before the worker threads
     * restart.
     */
    public static long lMaxTime = 	-1;
    public static long lNewMaxTime = -1;
    /**
     * Child dialog registered by setChild; it is hidden and disposed before the window hides on
     * minimize.
     */
    private MyJDialog myDlg;
    
    /**
     * Stop request shared through mainFrame: the close button and AutoRefresh set it, then poll
     * until tc, td, tu and tcn have all ended. AutoRefresh also reads true as a stop already under
     * way and returns at once.
     */
    public boolean bExitThread=false;                //再数据加载过程中退出线程
    
    // 系统托盘处理，如果系统支持，显示系统托盘
    public ezSharePCFrame() {
        // Must run before the frame is packed or shown, because Swing rejects setUndecorated on a
        // displayable frame; the caption and the window buttons are instead drawn by
        // initMainFrame.
        setUndecorated(true);
        strMac =null;
        // Fixed pools of 7 and 5 threads, created before initMainFrame builds the panels and
        // reached through this frame.
        poolShow = Executors.newFixedThreadPool(7); 
        poolPreThumbs = Executors.newFixedThreadPool(5);
        
        // strProgramPath is the APPDATA data folder and strCurrentAppPath is the folder holding
        // this class or its jar; both are resolved before initMainFrame runs.
        strProgramPath = getUserAppDataDir();
        strCurrentAppPath = getProgramPath();
        // Starting in state 3 makes initMainFrame pick the reset images for jLabel_resize, and the
        // screen-sized setSize just below matches that state.
        windowState = 3;
        initMainFrame();
        // 增加系统托盘
        Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        setSize(rec.width,rec.height);
            
        Image mainImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/res/main.png"));
        this.setIconImage(mainImage);
        
        
        supportSysTray = false;
        // Tray setup is optional: if the platform has no tray or any step throws, the empty catch
        // below swallows it, supportSysTray stays false and the window still works.
        try{
            if (SystemTray.isSupported())
            {
                final SystemTray st = SystemTray.getSystemTray();
                Image image = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/res/sysTray.png"));

                PopupMenu menu = new PopupMenu();
                
                // Brings the window back from the tray in the maximized state, the same steps as a
                // left click on the tray icon below.
                MenuItem maxWin = new MenuItem(bundle.getString("打开主界面"));
                maxWin.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    // 设置主窗口的状态，显示主窗口
                    setVisible(true);
                    // Replaces the whole extended state with MAXIMIZED_BOTH, then also positions
                    // and sizes the frame explicitly at the screen bounds.
                    setExtendedState(MAXIMIZED_BOTH);
                    Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
                    setLocation(0, 0);
                    setSize(rec.width,rec.height);
                    windowState = 3;
                }
            }); 
                menu.add(maxWin);

                menu.addSeparator();

                MenuItem feedBack = new MenuItem(bundle.getString("意见反馈"));
                feedBack.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    // Feedback action: gathers the OS name, architecture and language and the
                    // URL-encoded card version, then runs a command built from the bundle's
                    // feedback prefix. The same code is repeated in AddTrayMenu and in
                    // jLabel_FeedbackMouseClicked.
                    Properties props = System.getProperties();
                    String osName = props.getProperty("os.name");
                    String osArch = props.getProperty("os.arch");
                    String osLanguage = props.getProperty("user.language");
                    try {
                        // 打开缺省的浏览器
                        String strClientVersion = bundle.getString("客户端版本");
                        // Refreshes strCardVersion through mainFrame, which pings the card or
                        // reads CardVersion.txt; a null result becomes an empty string so
                        // URLEncoder.encode gets a value.
                        GetCardVersion();
                        if( mainFrame.strCardVersion == null )
                           mainFrame.strCardVersion="";
                        String strCardVersion = bundle.getString("卡片版本") + URLEncoder.encode(mainFrame.strCardVersion, "UTF-8");
                        // Runtime.exec(String) splits its command on whitespace, so a value with
                        // spaces would become several arguments; turning spaces into underscores
                        // keeps each value in one token.
                        String strSystemName = bundle.getString("操作系统") + osName.replace(" ", "_");
                        String strSystemArch = bundle.getString("系统架构") + osArch.replace(" ", "_");
                        String strSystemLanguage = bundle.getString("系统语言") + osLanguage.replace(" ", "_");
                        // Ends the command with a double quote after the last value; an
                        // IOException from launching it is ignored without any message.
                        Runtime.getRuntime().exec(bundle.getString("EZSHARE易享派意见反馈") + strClientVersion + strCardVersion + strSystemName + strSystemArch + strSystemLanguage+"\"");
                    } catch (IOException e1) {
                    }
                }
                });
                menu.add(feedBack);

                MenuItem checkUpdate = new MenuItem(bundle.getString("检查新版本"));
                checkUpdate.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    // Reachability is checked first; isConnectionInternet also returns false while
                    // the card still answers, so the dialog shows in that case as well.
                    if(isConnectionInternet() == false){
                        MyJDialog newFile_dlg = new MyJDialog(mainFrame,bundle.getString("暂时无法连接因特网"));
                        return;
                    }
                    
                    // The Windows shell's start command hands the address to the default browser;
                    // a failed launch is ignored.
                    try {
                        // 打开缺省的浏览器
                        Runtime.getRuntime().exec("cmd /c start http://www.vendor.example/");
                    } catch (IOException e1) {
                    }
                }
                });
                menu.add(checkUpdate);
                // Same reachability gate as the update item, then opens a fixed web page; here a
                // launch failure is logged rather than ignored.
                MenuItem MicroBlog=new MenuItem(bundle.getString("关注企业微博"));
                MicroBlog.addActionListener(new ActionListener()  {
                public void actionPerformed(ActionEvent e) {
                    if(isConnectionInternet() == false){
                        MyJDialog newFile_dlg = new MyJDialog(mainFrame,bundle.getString("暂时无法连接因特网"));
                        return;
                    }  
                    try {
                        Runtime.getRuntime().exec("cmd /c start http://e.weibo.com/vendor");
                    } catch (IOException ex) {
                        Logger.getLogger(ezSharePCFrame.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                });
                menu.add(MicroBlog);

                MenuItem aboutMe = new MenuItem(bundle.getString("关于我们"));
                aboutMe.addActionListener(new ActionListener() {
                    @Override
                public void actionPerformed(ActionEvent e)
                {                    
                    AboutDlg dlg = new AboutDlg(mainFrame, true);                  
                }
                });
                menu.add(aboutMe);

                menu.addSeparator();

                MenuItem exit = new MenuItem(bundle.getString("退出"));
                exit.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    // Saves DownloadMng and ProductSet data only when both strProgramPath and
                    // strMac are non-empty, then logs out of the card session and exits. Unlike
                    // the close button, this path neither sets bExitThread nor waits for the
                    // worker threads, and it calls logout even with no card present.
                    if(strProgramPath != null && !strProgramPath.isEmpty() && strMac != null && !strMac.isEmpty() )   { 

                        jPanel_DownloadMng.SaveData();
                        jPanel_ProductSet.SaveData();
                    }
                    EZShare.shareLogout();
                    System.exit(0);
                }
                });
                menu.add(exit);

                TrayIcon ti = new TrayIcon(image, "系统托盘菜单", menu);
                // A left click on the tray icon reopens the window maximized, like the first menu
                // item; other buttons are left to the popup menu.
                ti.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e)
                {
                    if (e.getButton() == MouseEvent.BUTTON1) { // 鼠标左键
                        setVisible(true);
                        setExtendedState(MAXIMIZED_BOTH);
                        Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
                        setLocation(0, 0);
                        setSize(rec.width,rec.height);
                        windowState = 3;
                    }
                }
                });
                  ti.setToolTip(bundle.getString("EZSHARE易享派"));

                // supportSysTray is set only after the add succeeds, since an exception here skips
                // straight to the catch.
                st.add(ti);
                supportSysTray = true;
          
            }
        }
        catch (Exception e){

        }
    }
    /**
     * Builds the custom title panel and the body: it creates each title label with its icon and
     * listeners, lays them out with GroupLayout, then adds the three content panels as cards of
     * jPanel_MD. It needs bundle set, since the window title and the tab image paths come from
     * bundle keys, and windowState set, to choose the resize icon.
     */
    public void initMainFrame(){
        setTitle(bundle.getString("EZSHARE易享派"));
            JPanel_MT = new MyPanel("/res/backgroud.png");
            JPanel_MT.setBorder(BorderFactory.createMatteBorder(1, 1, 0, 1, new Color(104, 104, 104)));
            // Installs the title-panel move and edge-resize listeners; the left double-click
            // toggle is added separately right after.
            this.setDragable();
            JPanel_MT.addMouseListener(new java.awt.event.MouseAdapter() {
                @Override
                public void mouseClicked(java.awt.event.MouseEvent e) {
                	// Only a left double-click toggles between maximized and restored through
                	// resizeFrame; single clicks do nothing here.
                	if(!SwingUtilities.isLeftMouseButton(e)) return;
                    // 处理双击事件
                	if(e.getClickCount() == 2){  
                		resizeFrame();
                	}
                	return;
                }
            });
            // Frame-level listeners cover presses and drags that reach the frame itself. They pass
            // only left-button events on to the form handlers, which in turn do nothing unless
            // windowState is 2.
            this.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
                @Override
                public void mouseMoved(java.awt.event.MouseEvent evt) {
                	formMouseMoved(evt);
                }
                
                @Override
                public void mouseDragged(java.awt.event.MouseEvent e){
                	if(!SwingUtilities.isLeftMouseButton(e)) return;
                	formMouseDragged(e);
                }
            });
            
            this.addMouseListener(new java.awt.event.MouseAdapter() {
                @Override
                public void mouseReleased(java.awt.event.MouseEvent e) {
                	if(!SwingUtilities.isLeftMouseButton(e)) return;
                	formMouseReleased(e);
                }
                
                @Override
                public void mousePressed(java.awt.event.MouseEvent e) {
                	if(!SwingUtilities.isLeftMouseButton(e)) return;
                	formMousePressed(e);
                }
            });

            // Caption icon at the left of the title bar; its click handler is empty.
            ImageIcon background = new ImageIcon(getClass().getResource("/res/main.png"));
            jLabel_MT_Caption = new JLabel(background);
            jLabel_MT_Caption.addMouseListener(new java.awt.event.MouseAdapter() {
                @Override
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    jLabel_MT_Caption_MouseClicked(evt);
                }
            });

            // Tab image paths are bundle values, so each language bundle can supply its own tab
            // images.
            ImageIcon cardphoto = new ImageIcon(getClass().getResource(bundle.getString("CARDPHOTOPNG")));
            jTab_MT_CardPhoto = new JLabel(cardphoto);
            jTab_MT_CardPhoto.addMouseListener(new java.awt.event.MouseAdapter() {  
                @Override
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                }
                @Override  
                public void mouseReleased(java.awt.event.MouseEvent evt){
                     // Tabs act on release rather than click, since AWT skips mouseClicked when
                     // the pointer moves between press and release. The icon is first set from the
                     // panel's visibility, then jTab_MT_CardPhotoMouseClicked selects the tab and
                     // sets all three tab icons for a left release.
                     if (jPanel_CardPhoto.isVisible() == true) {
                         jTab_MT_CardPhoto.setIcon(new ImageIcon(getClass().getResource(bundle.getString("CARDPHOTOPNG"))));
                     } else {
                         jTab_MT_CardPhoto.setIcon(new ImageIcon(getClass().getResource(bundle.getString("CARDPHOTONOPNG"))));
                     }  
                     jTab_MT_CardPhotoMouseClicked(evt);
                }
                @Override  
                public void mouseExited(java.awt.event.MouseEvent evt){
                     // Leaving the tab restores selected or unselected art according to whether
                     // its panel is showing, undoing any hover image.
                     if (jPanel_CardPhoto.isVisible() == true) {
                         jTab_MT_CardPhoto.setIcon(new ImageIcon(getClass().getResource(bundle.getString("CARDPHOTOPNG"))));
                     } else {
                         jTab_MT_CardPhoto.setIcon(new ImageIcon(getClass().getResource(bundle.getString("CARDPHOTONOPNG"))));
                     }  
                }  
            });
            jTab_MT_CardPhoto.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
                @Override
                public void mouseMoved(java.awt.event.MouseEvent evt) {
                    // Hover art is shown only while this tab's panel is hidden, so the selected
                    // tab keeps its selected image.
                    if (jPanel_CardPhoto.isVisible() == false) {
                        jTab_MT_CardPhoto.setIcon(new ImageIcon(getClass().getResource(bundle.getString("CARDPHOTOUNHOVERPNG"))));

                    }
                }
            });

            // The download tab starts with unselected art, while CardPhoto starts selected; that
            // matches CardLayout, which initially shows the first card added to jPanel_MD.
            ImageIcon downloadmsg = new ImageIcon(getClass().getResource(bundle.getString("DOWNLOADMSGUNSELECTEDPNG")));
            jTab_MT_DownloadMng = new JLabel(downloadmsg);
            jTab_MT_DownloadMng.setVisible(true);
            jTab_MT_DownloadMng.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
                @Override
                public void mouseMoved(java.awt.event.MouseEvent evt) {
                    if (jPanel_DownloadMng.isVisible() == false) {
                        jTab_MT_DownloadMng.setIcon(new ImageIcon(getClass().getResource(bundle.getString("DOWNLOADMSGUNHOVERPNG"))));
                    }
                }
            });

            jTab_MT_DownloadMng.addMouseListener(new java.awt.event.MouseAdapter() {  
                @Override
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    
                }
                @Override  
                public void mouseReleased(java.awt.event.MouseEvent evt) {
                     // Same release-then-switch pattern as the card-photo tab, using the
                     // DOWNLOADMSG bundle keys.
                     if (jPanel_DownloadMng.isVisible() == true) {
                         jTab_MT_DownloadMng.setIcon(new ImageIcon(getClass().getResource(bundle.getString("DOWNLOADMSGSELECTEDPNG"))));
                     } else {
                         jTab_MT_DownloadMng.setIcon(new ImageIcon(getClass().getResource(bundle.getString("DOWNLOADMSGUNSELECTEDPNG"))));
                     }
                    jTab_MT_DownloadMngMouseClicked(evt);   
                }
                @Override  
                public void mouseExited(java.awt.event.MouseEvent evt) {
                     if (jPanel_DownloadMng.isVisible() == true) {
                         jTab_MT_DownloadMng.setIcon(new ImageIcon(getClass().getResource(bundle.getString("DOWNLOADMSGSELECTEDPNG"))));
                     } else {
                         jTab_MT_DownloadMng.setIcon(new ImageIcon(getClass().getResource(bundle.getString("DOWNLOADMSGUNSELECTEDPNG"))));
                     }
                }    
            });
    //------------------------------------------------------------------------------    
            ImageIcon productset = new ImageIcon(getClass().getResource(bundle.getString("PRODUCTSETUNSELECTEDPNG")));
            // Product-set tab, wired the same way as the download tab but with the PRODUCTSET
            // bundle keys.
            jTab_MT_ProductSet = new JLabel(productset);
            jTab_MT_ProductSet.setVisible(true);
            jTab_MT_ProductSet.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
                @Override
                public void mouseMoved(java.awt.event.MouseEvent evt) {
                    if (jPanel_ProductSet.isVisible() == false) {
                        jTab_MT_ProductSet.setIcon(new ImageIcon(getClass().getResource(bundle.getString("PRODUCTSETUNHOVERPNG"))));
                    }
                }
            });

            jTab_MT_ProductSet.addMouseListener(new java.awt.event.MouseAdapter() {  
                @Override
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    
                }
                @Override  
                public void mouseReleased(java.awt.event.MouseEvent evt) {
                     if (jPanel_ProductSet.isVisible() == true) {
                         jTab_MT_ProductSet.setIcon(new ImageIcon(getClass().getResource(bundle.getString("PRODUCTSETSELECTEDPNG"))));
                     } else {
                         jTab_MT_ProductSet.setIcon(new ImageIcon(getClass().getResource(bundle.getString("PRODUCTSETUNSELECTEDPNG"))));
                     }
                    jTab_MT_ProductSetMouseClicked(evt);   
                }
                @Override  
                public void mouseExited(java.awt.event.MouseEvent evt) {
                     if (jPanel_ProductSet.isVisible() == true) {
                         jTab_MT_ProductSet.setIcon(new ImageIcon(getClass().getResource(bundle.getString("PRODUCTSETSELECTEDPNG"))));
                     } else {
                         jTab_MT_ProductSet.setIcon(new ImageIcon(getClass().getResource(bundle.getString("PRODUCTSETUNSELECTEDPNG"))));
                     }
                }    
            });
    //------------------------------------------------------------------------------------    
            ImageIcon Feedback = new ImageIcon(getClass().getResource("/res/Feedback.png"));
            // The four link labels at the right each swap to their S-suffixed image while hovered
            // and back on exit; clicks go to the matching handlers further down, which act on the
            // left button only.
            jLabel_Feedback = new JLabel(Feedback);
            jLabel_Feedback.setToolTipText(bundle.getString("意见反馈"));
            jLabel_Feedback.addMouseListener(new java.awt.event.MouseAdapter() {
                @Override
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    jLabel_FeedbackMouseClicked(evt);
                }   
                @Override
                public void mouseEntered(java.awt.event.MouseEvent evt) {
                    jLabel_Feedback.setIcon(new ImageIcon(getClass().getResource("/res/FeedbackS.png")));
                }
                @Override
                public void mouseExited(java.awt.event.MouseEvent evt) {
                    jLabel_Feedback.setIcon(new ImageIcon(getClass().getResource("/res/Feedback.png")));
                }
            });

            ImageIcon FindUpdate = new ImageIcon(getClass().getResource("/res/FindUpdate.png"));
            jLabel_FindUpdate = new JLabel(FindUpdate);
            jLabel_FindUpdate.setToolTipText(bundle.getString("检查新版本"));
            jLabel_FindUpdate.addMouseListener(new java.awt.event.MouseAdapter() {
                @Override
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    jLabel_FindUpdateMouseClicked(evt);
                }   
                @Override
                public void mouseEntered(java.awt.event.MouseEvent evt) {
                    jLabel_FindUpdate.setIcon(new ImageIcon(getClass().getResource("/res/FindUpdateS.png")));
                }
                @Override
                public void mouseExited(java.awt.event.MouseEvent evt) {
                    jLabel_FindUpdate.setIcon(new ImageIcon(getClass().getResource("/res/FindUpdate.png")));
                }
            });

            ImageIcon ProductWeibo = new ImageIcon(getClass().getResource("/res/ProductWeibo.png"));
            jLabel_ProductWeibo = new JLabel(ProductWeibo);
            jLabel_ProductWeibo.setToolTipText(bundle.getString("关注企业微博"));
            jLabel_ProductWeibo.addMouseListener(new java.awt.event.MouseAdapter() {
                @Override
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    jLabel_ProductWeiboMouseClicked(evt);
                }   
                @Override
                public void mouseEntered(java.awt.event.MouseEvent evt) {
                    jLabel_ProductWeibo.setIcon(new ImageIcon(getClass().getResource("/res/ProductWeiboS.png")));
                }
                @Override
                public void mouseExited(java.awt.event.MouseEvent evt) {
                    jLabel_ProductWeibo.setIcon(new ImageIcon(getClass().getResource("/res/ProductWeibo.png")));
                }

            });

            ImageIcon About = new ImageIcon(getClass().getResource("/res/About.png"));
            jLabel_About = new JLabel(About);
            jLabel_About.setToolTipText(bundle.getString("关于我们"));
            jLabel_About.addMouseListener(new java.awt.event.MouseAdapter() {
                @Override
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    jLabel_AboutMouseClicked(evt);
                }   
                @Override
                public void mouseEntered(java.awt.event.MouseEvent evt) {
                    jLabel_About.setIcon(new ImageIcon(getClass().getResource("/res/AboutS.png")));
                }
                @Override
                public void mouseExited(java.awt.event.MouseEvent evt) {
                    jLabel_About.setIcon(new ImageIcon(getClass().getResource("/res/About.png")));
                }
            });

            // Window buttons use three images: 1 at rest, 2 while hovered, 3 while the left button
            // is held; release returns to 1 even if the pointer is still over the button.
            ImageIcon min = new ImageIcon(getClass().getResource("/res/min1.png"));
            jLabel_min = new JLabel(min);
            jLabel_min.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    jLabel_minMouseClicked(evt);      
                }
                public void mouseReleased(java.awt.event.MouseEvent evt) {
                    jLabel_min.setIcon(new ImageIcon(getClass().getResource("/res/min1.png")));
                }
                public void mousePressed(java.awt.event.MouseEvent evt) {
                	if(!SwingUtilities.isLeftMouseButton(evt)) return;
                    jLabel_min.setIcon(new ImageIcon(getClass().getResource("/res/min3.png")));
                }
                public void mouseEntered(java.awt.event.MouseEvent evt) {
                    jLabel_min.setIcon(new ImageIcon(getClass().getResource("/res/min2.png")));
                }
                public void mouseExited(java.awt.event.MouseEvent evt) {
                    jLabel_min.setIcon(new ImageIcon(getClass().getResource("/res/min1.png")));
                }
            });
            // A label with mouse listeners receives the motion events that would otherwise reach
            // the frame, so each window button forwards moves to formMouseMoved to keep the resize
            // cursor correct near the top-right edge.
            jLabel_min.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
                @Override
                public void mouseMoved(java.awt.event.MouseEvent evt) {
                	formMouseMoved(evt);
                }
            });

            // Reset art while maximized (3), max art while restored (2); for any other state the
            // icon stays null.
            ImageIcon resize = null;
            if(windowState==3) resize = new ImageIcon(getClass().getResource("/res/reset1.png"));
            else if(windowState==2) resize = new ImageIcon(getClass().getResource("/res/max1.png"));
            jLabel_resize = new JLabel(resize);
            jLabel_resize.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    jLabel_resizeMouseClicked(evt);
                }
                public void mouseReleased(java.awt.event.MouseEvent evt) {
                    // Each icon change re-reads windowState, so the button shows max art after
                    // resizeFrame restores the window and reset art after it maximizes.
                    if(windowState==3) jLabel_resize.setIcon(new ImageIcon(getClass().getResource("/res/reset1.png")));
                    else if(windowState==2) jLabel_resize.setIcon(new ImageIcon(getClass().getResource("/res/max1.png")));
                }
                public void mousePressed(java.awt.event.MouseEvent evt) {
                	if(!SwingUtilities.isLeftMouseButton(evt)) return;
                    if(windowState==3) jLabel_resize.setIcon(new ImageIcon(getClass().getResource("/res/reset3.png")));
                    else if(windowState==2) jLabel_resize.setIcon(new ImageIcon(getClass().getResource("/res/max3.png")));
                }
                public void mouseEntered(java.awt.event.MouseEvent evt) {
                    if(windowState==3) jLabel_resize.setIcon(new ImageIcon(getClass().getResource("/res/reset2.png")));
                    else if(windowState==2) jLabel_resize.setIcon(new ImageIcon(getClass().getResource("/res/max2.png")));
                }
                public void mouseExited(java.awt.event.MouseEvent evt) {
                    if(windowState==3) jLabel_resize.setIcon(new ImageIcon(getClass().getResource("/res/reset1.png")));
                    else if(windowState==2) jLabel_resize.setIcon(new ImageIcon(getClass().getResource("/res/max1.png")));
                }
            });
            jLabel_resize.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
                @Override
                public void mouseMoved(java.awt.event.MouseEvent evt) {
                	formMouseMoved(evt);
                }
            });

            ImageIcon close = new ImageIcon(getClass().getResource("/res/close1.png"));
            // Close button: its click handler stops the worker threads before exiting; its images
            // follow the min button's pattern.
            jLabel_close = new JLabel(close);
            jLabel_close.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent evt) {
                    jLabel_closeMouseClicked(evt);
                }
                public void mouseReleased(java.awt.event.MouseEvent evt) {
                    jLabel_close.setIcon(new ImageIcon(getClass().getResource("/res/close1.png")));
                }
                public void mousePressed(java.awt.event.MouseEvent evt) {
                	if(!SwingUtilities.isLeftMouseButton(evt)) return;
                    jLabel_close.setIcon(new ImageIcon(getClass().getResource("/res/close3.png")));
                }
                public void mouseEntered(java.awt.event.MouseEvent evt) {
                    jLabel_close.setIcon(new ImageIcon(getClass().getResource("/res/close2.png")));
                }
                public void mouseExited(java.awt.event.MouseEvent evt) {
                    jLabel_close.setIcon(new ImageIcon(getClass().getResource("/res/close1.png")));
                }
            });
            jLabel_close.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
                @Override
                public void mouseMoved(java.awt.event.MouseEvent evt) {
                	formMouseMoved(evt);
                }
            });
                  
            // A close request from the window system ends the JVM directly, without the thread
            // shutdown and logout done by the close button.
            this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

            // The caption label's own GroupLayout holds only fixed gaps, so it arranges no
            // children and the label just shows its icon.
            GroupLayout jLabel_MT_Caption_Layout = new GroupLayout(jLabel_MT_Caption);
            jLabel_MT_Caption.setLayout(jLabel_MT_Caption_Layout);
            jLabel_MT_Caption_Layout.setHorizontalGroup(
                jLabel_MT_Caption_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(8, 8, 8)
            );
            jLabel_MT_Caption_Layout.setVerticalGroup(
                jLabel_MT_Caption_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(5, 5, 5)
            );

            GroupLayout jPanel_MT_Layout = new GroupLayout(JPanel_MT);
            JPanel_MT.setLayout(jPanel_MT_Layout);
            // Horizontal: the caption (48 px) and three 128-px tabs with gaps of 7, 8, 10 and 10
            // px, so the tabs start at x 63, 201 and 339. A trailing group pins the four link
            // labels, a 30 px gap and the three window buttons to the right edge with a 1 px
            // margin.
            jPanel_MT_Layout.setHorizontalGroup(
                jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel_MT_Layout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addComponent(jLabel_MT_Caption, 48, 48, 48)
                        .addGap(8, 8, 8)
                        .addComponent(jTab_MT_CardPhoto, 128, 128, 128)
                        .addGap(10, 10, 10)
                        .addComponent(jTab_MT_DownloadMng, 128, 128, 128)
                        .addGap(10, 10, 10)
                        .addComponent(jTab_MT_ProductSet, 128, 128, 128)
                        .addContainerGap(227,Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel_MT_Layout.createSequentialGroup()
                        .addComponent(jLabel_Feedback)
                        .addGap(10, 10, 10)
                        .addComponent(jLabel_FindUpdate)
                        .addGap(10, 10, 10)
                        .addComponent(jLabel_ProductWeibo)
                        .addGap(10, 10, 10)
                        .addComponent(jLabel_About)
                        .addGap(30, 30, 30)    
                        .addComponent(jLabel_min)
                        .addComponent(jLabel_resize)
                        .addComponent(jLabel_close)
                        .addGap(1, 1, 1))                    
            );          
            // Vertical: the caption is 48 px high from 7 px down, the tabs are 35 px high from
            // 7+18 = 25 px down, and the right-hand labels sit in a baseline-aligned group at the
            // top.
            jPanel_MT_Layout.setVerticalGroup(
                jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                   .addGroup(jPanel_MT_Layout.createSequentialGroup()
                        .addGap(7, 7, 7)  
                        .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                .addGap(18, 18, 18)
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jTab_MT_CardPhoto, 35, 35, 35)
                                .addComponent(jTab_MT_DownloadMng, 35, 35, 35)
                                .addComponent(jTab_MT_ProductSet, 35, 35, 35)))
                            .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                .addContainerGap(0,Short.MAX_VALUE))))                              
                   .addGroup(jPanel_MT_Layout.createSequentialGroup()
                        .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addGap(1, 1, 1)          
                            .addComponent(jLabel_Feedback)
                            .addComponent(jLabel_FindUpdate)
                            .addComponent(jLabel_ProductWeibo)
                            .addComponent(jLabel_About)
                            .addComponent(jLabel_min)
                            .addComponent(jLabel_resize)
                            .addComponent(jLabel_close)))           
            );

            // Body container with a CardLayout holding cards named card2, card3 and card4. The tab
            // handlers switch cards by calling setVisible on the panels directly rather than by
            // name.
            jPanel_MD = new javax.swing.JPanel();
            jPanel_MD.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
            jPanel_MD.setLayout(new java.awt.CardLayout());
            //CardPhoto        
            jPanel_CardPhoto = new CardPhoto();
            jPanel_MD.add(jPanel_CardPhoto, "card2");
            //DownloadMng
            jPanel_DownloadMng = new DownloadMng();
            jPanel_MD.add(jPanel_DownloadMng, "card3");
            // CardPhoto is handed references to the other two panels, so each must be constructed
            // before its setter runs.
            jPanel_CardPhoto.setDownloadMng(jPanel_DownloadMng);
            //ProductSet
            jPanel_ProductSet = new ProductSet();
            jPanel_MD.add(jPanel_ProductSet, "card4");
            jPanel_CardPhoto.setProductSet(jPanel_ProductSet);     
            GroupLayout jPanel_MD_Layout = new GroupLayout(jPanel_MD);
            jPanel_MD_Layout.setHorizontalGroup(
                jPanel_MD_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 0, 0)
            );
            jPanel_MD_Layout.setVerticalGroup(
                jPanel_MD_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(2, 2, 2)
            );

            // Content pane: the title panel is fixed at 62 px high and the body takes all
            // remaining height; both stretch across the full width.
            GroupLayout layout = new GroupLayout(getContentPane());
            getContentPane().setLayout(layout);
            layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(JPanel_MT, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)  
                    .addComponent(jPanel_MD, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
            layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(JPanel_MT, 62, 62, 62)
                    .addComponent(jPanel_MD, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

            // pack lays out the component tree once; the constructor then overrides the frame size
            // with the screen bounds.
            pack();
    }
    
    /**
     * Builds the same tray icon and menu as the constructor, except that each menu action returns
     * early unless the event's modifier mask equals BUTTON1_MASK, and a left click on the icon
     * shows the window at screen size without setting MAXIMIZED_BOTH. Each call adds another
     * TrayIcon to the system tray.
     */
    public void AddTrayMenu(){
        {
        // Resets the frame size and icon as the constructor does before building the tray.
        Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        setSize(rec.width,rec.height);
            
        Image mainImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/res/main.png"));
        this.setIconImage(mainImage);
        
        
        supportSysTray = false;
        try{
            if (SystemTray.isSupported())
            {
                final SystemTray st = SystemTray.getSystemTray();
                Image image = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/res/sysTray.png"));

                PopupMenu menu = new PopupMenu();
                
                MenuItem maxWin = new MenuItem(bundle.getString("打开主界面"));
                maxWin.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    // Any action whose modifier mask is not exactly BUTTON1_MASK is ignored; the
                    // same check opens every item below.
                    if (e.getModifiers() != MouseEvent.BUTTON1_MASK)
                        return;
                    
                    // 设置主窗口的状态，显示主窗口
                    setVisible(true);
                    // ORs MAXIMIZED_BOTH into the current state and keeps any other bits, where
                    // the constructor's item replaces the state outright.
                    setExtendedState(ezSharePCFrame.this.getExtendedState() | JFrame.MAXIMIZED_BOTH);
                    Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
                    setLocation(0, 0);
                    setSize(rec.width,rec.height);
                    windowState = 3;
                }
            }); 
                menu.add(maxWin);

                menu.addSeparator();

                MenuItem feedBack = new MenuItem(bundle.getString("意见反馈"));
                feedBack.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    if (e.getModifiers() != MouseEvent.BUTTON1_MASK)
                        return;
                    
                    Properties props = System.getProperties();
                    String osName = props.getProperty("os.name");
                    String osArch = props.getProperty("os.arch");
                    String osLanguage = props.getProperty("user.language");
                    try {
                        // 打开缺省的浏览器
                        String strClientVersion = bundle.getString("客户端版本");
                        GetCardVersion();
                        if( mainFrame.strCardVersion == null )
                           mainFrame.strCardVersion="";
                        
                        String strCardVersion = bundle.getString("卡片版本") + URLEncoder.encode(mainFrame.strCardVersion, "UTF-8");
                        String strSystemName = bundle.getString("操作系统") + osName.replace(" ", "_");
                        String strSystemArch = bundle.getString("系统架构") + osArch.replace(" ", "_");
                        String strSystemLanguage = bundle.getString("系统语言") + osLanguage.replace(" ", "_");
                        Runtime.getRuntime().exec(bundle.getString("EZSHARE易享派意见反馈") + strClientVersion + strCardVersion + strSystemName + strSystemArch + strSystemLanguage+"\"");
                    } catch (IOException e1) {
                    }
                }
                });
                menu.add(feedBack);

                MenuItem checkUpdate = new MenuItem(bundle.getString("检查新版本"));
                checkUpdate.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    if (e.getModifiers() != MouseEvent.BUTTON1_MASK)
                        return;
                    
                    if(isConnectionInternet() == false){
                        MyJDialog newFile_dlg = new MyJDialog(mainFrame,bundle.getString("暂时无法连接因特网"));
                        return;
                    }
                    
                    try {
                        // 打开缺省的浏览器
                        Runtime.getRuntime().exec("cmd /c start http://www.vendor.example/");
                    } catch (IOException e1) {
                    }
                }
                });
                menu.add(checkUpdate);
                MenuItem MicroBlog=new MenuItem(bundle.getString("关注企业微博"));
                MicroBlog.addActionListener(new ActionListener()  {
                public void actionPerformed(ActionEvent e) {
                    if (e.getModifiers() != MouseEvent.BUTTON1_MASK)
                        return;
                    
                    if(isConnectionInternet() == false){
                        MyJDialog newFile_dlg = new MyJDialog(mainFrame,bundle.getString("暂时无法连接因特网"));
                        return;
                    }  
                    try {
                        Runtime.getRuntime().exec("cmd /c start http://e.weibo.com/vendor");
                    } catch (IOException ex) {
                        Logger.getLogger(ezSharePCFrame.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                });
                menu.add(MicroBlog);

                MenuItem aboutMe = new MenuItem(bundle.getString("关于我们"));
                aboutMe.addActionListener(new ActionListener() {
                    @Override
                public void actionPerformed(ActionEvent e)
                {
                    if (e.getModifiers() != MouseEvent.BUTTON1_MASK)
                        return;
                    
                    AboutDlg dlg = new AboutDlg(mainFrame, true);                  
                }
                });
                menu.add(aboutMe);

                menu.addSeparator();

                MenuItem exit = new MenuItem(bundle.getString("退出"));
                exit.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    if (e.getModifiers() != MouseEvent.BUTTON1_MASK)
                        return;
                    
                    if(strProgramPath != null && !strProgramPath.isEmpty() && strMac != null && !strMac.isEmpty() )   { 
                        jPanel_DownloadMng.SaveData();
                        jPanel_ProductSet.SaveData();
                    }
                    EZShare.shareLogout();
                    System.exit(0);
                }
                });
                menu.add(exit);

                TrayIcon ti = new TrayIcon(image, "系统托盘菜单", menu);
                ti.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e)
                {
                    // Unlike the constructor's tray click, this one leaves the extended state
                    // alone and only shows the window at the usable screen size.
                    if(e.getButton() == MouseEvent.BUTTON1){ //鼠标左键
                       setVisible(true);
                        Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
                        setLocation(0, 0);
                        setSize(rec.width,rec.height);
                        windowState = 3;
                    }
                }
                });
                
                  ti.setToolTip(bundle.getString("EZSHARE易享派"));

                st.add(ti);
                supportSysTray = true;
          
            }
        }
        catch (Exception e){

        }
    }

    }
    
    
    //-------------------组件响应事件
    private void jLabel_MT_Caption_MouseClicked(java.awt.event.MouseEvent evt){

    }

    private void jPanel_PromptArea_MouseClicked(java.awt.event.MouseEvent evt){

    }
    
    /**
     * Left-click feedback from the title bar. It builds the same command as the tray feedback
     * item, including the card version lookup, which may ping the card first.
     */
    private void jLabel_FeedbackMouseClicked(java.awt.event.MouseEvent evt) {      
    	if(!SwingUtilities.isLeftMouseButton(evt)) return;
        Properties props = System.getProperties();
        String osName = props.getProperty("os.name");
        String osArch = props.getProperty("os.arch");
        String osLanguage = props.getProperty("user.language");
        try {
            // 打开缺省的浏览器
            String strClientVersion = bundle.getString("客户端版本");
            GetCardVersion();
            if( mainFrame.strCardVersion == null )
               mainFrame.strCardVersion="";
            
            String strCardVersion = bundle.getString("卡片版本") + URLEncoder.encode(mainFrame.strCardVersion, "UTF-8");
            String strSystemName = bundle.getString("操作系统") + osName.replace(" ", "_");
            String strSystemArch = bundle.getString("系统架构") + osArch.replace(" ", "_");
            String strSystemLanguage = bundle.getString("系统语言") + osLanguage.replace(" ", "_");
            Runtime.getRuntime().exec(bundle.getString("EZSHARE易享派意见反馈") + strClientVersion + strCardVersion + strSystemName + strSystemArch + strSystemLanguage+"\"");
        } catch (IOException ex) {
        }
    }

    /**
     * Runs on the event thread while isConnectionInternet opens a socket and may ping the card.
     * Offline, or with the card still answering, it shows the dialog instead of opening the site.
     */
    private void jLabel_FindUpdateMouseClicked(java.awt.event.MouseEvent evt) {
    	if(!SwingUtilities.isLeftMouseButton(evt)) return;
        
        if(isConnectionInternet() == false){
            MyJDialog newFile_dlg = new MyJDialog(mainFrame,bundle.getString("暂时无法连接因特网"));
            return;
        }
        
        try {
            // 打开缺省的浏览器
            Runtime.getRuntime().exec("cmd /c start http://www.vendor.example/");
        } catch (IOException ex) {
        }
    }

    private void jLabel_ProductWeiboMouseClicked(java.awt.event.MouseEvent evt) {
        // The trace line prints before the left-button check, so it is written for every click.
        System.out.println("jLabel_ProductWeiboMouseClicked");
        if(!SwingUtilities.isLeftMouseButton(evt)) return;
        
        if(isConnectionInternet() == false){
            MyJDialog newFile_dlg = new MyJDialog(mainFrame,bundle.getString("暂时无法连接因特网"));
            return;
        }  
        try {
            Runtime.getRuntime().exec("cmd /c start http://e.weibo.com/vendor");
        } catch (IOException ex) {
            Logger.getLogger(ezSharePCFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }

    /**
     * A left click opens AboutDlg owned by mainFrame.
     */
    private void jLabel_AboutMouseClicked(java.awt.event.MouseEvent evt) { 
    	if(!SwingUtilities.isLeftMouseButton(evt)) return;
        AboutDlg dlg = new AboutDlg(mainFrame, true);                  
    }              
    //
    //------------------更新网卡信息
    //检查网络连接
    public static boolean pingServer()
    {
            // The card address comes from the ezshare.card.ip system property, with a built-in
            // default. The Windows ping options -n 1 and -w 200 send one echo request and wait at
            // most 200 ms for a reply.
            String server = System.getProperty("ezshare.card.ip", "192.168.4.1");
                    int timeout = 200;
            BufferedReader in = null;
            Runtime r = Runtime.getRuntime();
            String pingCommand = "ping " + server + " -n 1 -w " + timeout;
            try
            {
                    // execute the command and get the input stream
                    Process p = r.exec(pingCommand);
                    if (p == null)
                    {
                            return false;
                    }
                    in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                    // read lines from the input stream
                    String line = null;
                    // Reachability is judged from ping's text output: the first line containing
                    // TTL returns true, and reaching the end without one returns false. Any
                    // exception, such as a failed launch, is printed and gives false.
                    while ((line = in.readLine()) != null)
                    {
                            // if line contains TTL, return true: we succeeded in
                            // getting a reply from server
                            if (line.indexOf("TTL") != -1)
                            {
                                    return true;
                            }
                    }
            }
            catch (Exception ex)
            {
                    ex.printStackTrace();
                    return false;
            }
            finally
            {
                    // The reader is closed on every exit path, including the early true return.
                    try
                    {
                            if (in != null)
                            {
                                    in.close();
                            }
                    }
                    catch (IOException e)
                    {
                            e.printStackTrace();
                    }
            }
            return false;
    }

    /**
     * Gate for card operations. It returns false with a dialog when no card answers (null or empty
     * MAC) or when the answering card differs from strMac. With strMac null or empty, any
     * reachable card is accepted.
     */
    public boolean AllowOpr(){
        String strTmpMac;
        strTmpMac = GetMac();
        if (strTmpMac == null || strTmpMac.isEmpty()) {
            MyJDialog newFile_dlg = new MyJDialog(mainFrame,bundle.getString("EZSHARE连接已断开"));
            return false;
        }

        if(strMac!=null && !strMac.isEmpty() && !strMac.equals(strTmpMac)){
            MyJDialog newFile_dlg = new MyJDialog(mainFrame,bundle.getString("EZSHARE已更换"));
            return false;
        }
        return true;
    }
    
    /**
     * Returns true only when a TCP connection to a fixed public host on port 80 succeeds and no
     * card answers GetMac. While a card answers it returns false, and any connect failure also
     * returns false.
     */
    public boolean isConnectionInternet(){
        // try-with-resources closes the socket on every path; the Socket constructor returns only
        // once connected, so the isConnected test passes whenever it is reached.
        try (Socket s = new Socket("www.baidu.com",80))
        {
            if (s.isConnected() == false) return false;   
            // 仍连接着卡片时视为无法访问因特网
            String strTmpMac;
            strTmpMac = GetMac();
            if (strTmpMac == null || strTmpMac.isEmpty()) {
               return true;
            }
            return false; 
        }
        catch (Exception e)
        {

        }
        
     return false;
    }
    //--------------------------------
    private void jLabel_minMouseClicked(java.awt.event.MouseEvent evt) {   
    	// Any child dialog registered through setChild is disposed first. The frame is then set to
    	// ICONIFIED and hidden, so it leaves the taskbar and comes back through the tray, which
    	// sets windowState back to 3.
    	if(!SwingUtilities.isLeftMouseButton(evt)) return;
    	
        if( myDlg != null){
            myDlg.setVisible(false);
            myDlg.dispose();
            myDlg=null;
        }
        this.setExtendedState(this.getExtendedState() | JFrame.ICONIFIED);
        this.setVisible(false);      
        this.windowState = 1;      
    }
    private void jLabel_resizeMouseClicked(java.awt.event.MouseEvent evt) {          
    	// A left click toggles maximized and restored through resizeFrame, like a double-click on
    	// the title panel; validate then lays the frame out at its new size.
    	if(!SwingUtilities.isLeftMouseButton(evt)) return;
        
        resizeFrame();
        this.validate();      
    }
    //清除联机状态并关闭程序
    private void jLabel_closeMouseClicked(java.awt.event.MouseEvent evt) {          
    	if(!SwingUtilities.isLeftMouseButton(evt)) return;
        
        // Setting bExitThread asks the workers to stop, then the loop polls every 200 ms until tc,
        // td, tu and tcn are all dead. All four fields must be non-null, which main ensures before
        // the window can be used; an interrupt is re-flagged on the thread and the wait continues.
        mainFrame.bExitThread = true;
        while(mainFrame.tc.isAlive()||mainFrame.td.isAlive()||mainFrame.tu.isAlive()||mainFrame.tcn.isAlive()){
            try {
                Thread.sleep(200);
            } catch(InterruptedException x){
                Thread.currentThread().interrupt();
            }
        }
        // Logs out only if a card still answers; GetMac pings first, so with no card present the
        // exit follows without a logout call.
        String strTmpMac = mainFrame.GetMac();
        if( strTmpMac != null && !strTmpMac.isEmpty() ){
        	EZShare.shareLogout();
        }
        System.exit(0);
    }

    /**
     * Public entry for selecting the card-photo tab: it sets this tab's icon to selected and the
     * other two to unselected, shows only the CardPhoto card, and gives it keyboard focus.
     */
    public void ClickedCardPhoto() {
        jTab_MT_CardPhoto.setIcon(new ImageIcon(getClass().getResource(bundle.getString("CARDPHOTOPNG"))));
        jTab_MT_DownloadMng.setIcon(new ImageIcon(getClass().getResource(bundle.getString("DOWNLOADMSGUNSELECTEDPNG"))));
        jTab_MT_ProductSet.setIcon(new ImageIcon(getClass().getResource(bundle.getString("PRODUCTSETUNSELECTEDPNG"))));
        jPanel_DownloadMng.setVisible(false);
        jPanel_ProductSet.setVisible(false);
        jPanel_CardPhoto.setVisible(true);
        jPanel_CardPhoto.requestFocus();
    }
    
    private void jTab_MT_CardPhotoMouseClicked(java.awt.event.MouseEvent evt){ 
    	if(!SwingUtilities.isLeftMouseButton(evt)) return;
        ClickedCardPhoto();         
    }
    
    /**
     * Same selection pattern for the download tab; when not selected, the card-photo tab takes its
     * CARDPHOTONOPNG art.
     */
    private void jTab_MT_DownloadMngMouseClicked(java.awt.event.MouseEvent evt) {
    	if(!SwingUtilities.isLeftMouseButton(evt)) return;
        
        jTab_MT_DownloadMng.setIcon(new ImageIcon(getClass().getResource(bundle.getString("DOWNLOADMSGSELECTEDPNG"))));
        jTab_MT_CardPhoto.setIcon(new ImageIcon(getClass().getResource(bundle.getString("CARDPHOTONOPNG"))));
        jTab_MT_ProductSet.setIcon(new ImageIcon(getClass().getResource(bundle.getString("PRODUCTSETUNSELECTEDPNG"))));
        jPanel_ProductSet.setVisible(false);
        jPanel_CardPhoto.setVisible(false);
        jPanel_DownloadMng.setVisible(true);
        jPanel_DownloadMng.requestFocus();
    }
    
    /**
     * Registers the dialog that jLabel_minMouseClicked closes before minimizing; only one is
     * tracked, and a later call replaces it.
     */
    public void setChild(MyJDialog dlg){
        myDlg=dlg;
    }
    
    /**
     * Rebuilds the title panel's GroupLayout to show or hide one tab: nTab 1 adds or drops the
     * download tab, nTab 2 the product-set tab, and the other tab stays in if its label is
     * visible. Any other nTab changes nothing. The rebuilt layouts use 40-px-high tabs pushed down
     * by a flexible gap and keep only the feedback label beside the window buttons. Label
     * visibility itself is not changed here.
     */
    private void SetTabVisible(int nTab, boolean bVisible){
        if (nTab == 1) {
            if (bVisible) {
                // Download tab shown: it goes after the product-set tab when that label is
                // visible, giving CardPhoto, ProductSet, DownloadMng.
                if(jTab_MT_ProductSet.isVisible()){
                    GroupLayout jPanel_MT_Layout = (GroupLayout) JPanel_MT.getLayout(); 
                    jPanel_MT_Layout.setHorizontalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_CardPhoto, 128, 128, 128)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_ProductSet, 128, 128, 128)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_DownloadMng, 128, 128, 128)
                                .addContainerGap(227,Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel_MT_Layout.createSequentialGroup()
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)
                                .addGap(1, 1, 1))                    
                    );          
                   jPanel_MT_Layout.setVerticalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGap(8, 8, 8)  
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addGap(0, 0, Short.MAX_VALUE)
                                    .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jTab_MT_CardPhoto, 40, 40, 40)
                                        .addComponent(jTab_MT_ProductSet, 40, 40, 40)
                                        .addComponent(jTab_MT_DownloadMng, 40, 40, 40)))
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                    .addContainerGap(0,Short.MAX_VALUE))))                             
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addGap(1, 1, 1)
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)))         
                    );
                }else{
                    // Product-set label hidden: only CardPhoto and DownloadMng are laid out.
                    GroupLayout jPanel_MT_Layout = (GroupLayout) JPanel_MT.getLayout();
                    jPanel_MT_Layout.setHorizontalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_CardPhoto, 128, 128, 128)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_DownloadMng, 128, 128, 128)
                                .addContainerGap(227,Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel_MT_Layout.createSequentialGroup()
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)   
                                .addGap(1, 1, 1))                    
                    );          
                   jPanel_MT_Layout.setVerticalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGap(8, 8, 8)  
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addGap(0, 0, Short.MAX_VALUE)
                                    .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jTab_MT_CardPhoto, 40, 40, 40)
                                        .addComponent(jTab_MT_DownloadMng, 40, 40, 40)))
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                    .addContainerGap(0,Short.MAX_VALUE))))                             
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addGap(1, 1, 1)
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)))         
                               
                    );
                   
                }
            }else{
                // Download tab hidden: CardPhoto plus ProductSet when that label is visible,
                // otherwise CardPhoto alone in the branch below.
                if(jTab_MT_ProductSet.isVisible()){
                    GroupLayout jPanel_MT_Layout = (GroupLayout) JPanel_MT.getLayout();
                    jPanel_MT_Layout.setHorizontalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_CardPhoto, 128, 128, 128)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_ProductSet, 128, 128, 128)
                                .addContainerGap(227,Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel_MT_Layout.createSequentialGroup()
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)
                                .addGap(1, 1, 1))                    
                    );          
                   jPanel_MT_Layout.setVerticalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGap(8, 8, 8)  
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addGap(0, 0, Short.MAX_VALUE)
                                    .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jTab_MT_CardPhoto, 40, 40, 40)
                                        .addComponent(jTab_MT_ProductSet, 40, 40, 40)))
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                    .addContainerGap(0,Short.MAX_VALUE))))                             
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addGap(1, 1, 1)     
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)))         
                    );
                }else{
                    GroupLayout jPanel_MT_Layout = (GroupLayout) JPanel_MT.getLayout();
                    jPanel_MT_Layout.setHorizontalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_CardPhoto, 128, 128, 128)
                                .addContainerGap(227,Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel_MT_Layout.createSequentialGroup()
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)
                                .addGap(1, 1, 1))                    
                    );          
                   jPanel_MT_Layout.setVerticalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGap(8, 8, 8)  
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addGap(0, 0, Short.MAX_VALUE)
                                    .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jTab_MT_CardPhoto, 40, 40, 40)))
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                    .addContainerGap(0,Short.MAX_VALUE))))                             
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addGap(1, 1, 1)
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)))         
                    );
                }
            }
        } else if (nTab == 2){
            // Product-set tab shown: it goes last, after the download tab when that label is
            // visible, which gives the same order as initMainFrame.
            if (bVisible) {
                if(jTab_MT_DownloadMng.isVisible()){
                    GroupLayout jPanel_MT_Layout = (GroupLayout) JPanel_MT.getLayout();
                    jPanel_MT_Layout.setHorizontalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_CardPhoto, 128, 128, 128)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_DownloadMng, 128, 128, 128)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_ProductSet, 128, 128, 128)
                                .addContainerGap(227,Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel_MT_Layout.createSequentialGroup()
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)
                                .addGap(1, 1, 1))                    
                    );          
                   jPanel_MT_Layout.setVerticalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGap(8, 8, 8)  
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addGap(0, 0, Short.MAX_VALUE)
                                    .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jTab_MT_CardPhoto, 40, 40, 40)
                                        .addComponent(jTab_MT_DownloadMng, 40, 40, 40)
                                        .addComponent(jTab_MT_ProductSet, 40, 40, 40)))
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                    .addContainerGap(0,Short.MAX_VALUE))))                             
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addGap(1, 1, 1)  
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)))         
                    );
                }else{
                    GroupLayout jPanel_MT_Layout = (GroupLayout) JPanel_MT.getLayout();
                    jPanel_MT_Layout.setHorizontalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_CardPhoto, 128, 128, 128)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_ProductSet, 128, 128, 128)
                                .addContainerGap(227,Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel_MT_Layout.createSequentialGroup()
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)
                                .addGap(1, 1, 1))                    
                    );          
                   jPanel_MT_Layout.setVerticalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGap(8, 8, 8)  
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addGap(0, 0, Short.MAX_VALUE)
                                    .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jTab_MT_CardPhoto, 40, 40, 40)
                                        .addComponent(jTab_MT_ProductSet, 40, 40, 40)))
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                    .addContainerGap(0,Short.MAX_VALUE))))                             
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addGap(1, 1, 1)  
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)))         
                    );
                }
            }else{
                // Product-set tab hidden: CardPhoto plus DownloadMng when that label is visible,
                // otherwise CardPhoto alone.
                if(jTab_MT_DownloadMng.isVisible()){
                    GroupLayout jPanel_MT_Layout = (GroupLayout) JPanel_MT.getLayout();
                    jPanel_MT_Layout.setHorizontalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_CardPhoto, 128, 128, 128)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_DownloadMng, 128, 128, 128)
                                .addContainerGap(227,Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel_MT_Layout.createSequentialGroup()
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)
                                .addGap(1, 1, 1))                    
                    );          
                   jPanel_MT_Layout.setVerticalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGap(8, 8, 8)  
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addGap(0, 0, Short.MAX_VALUE)
                                    .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jTab_MT_CardPhoto, 40, 40, 40)
                                        .addComponent(jTab_MT_DownloadMng, 40, 40, 40)))
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                    .addContainerGap(0,Short.MAX_VALUE))))                             
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addGap(1, 1, 1)
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)))         
                    );
                }else{
                    GroupLayout jPanel_MT_Layout = (GroupLayout) JPanel_MT.getLayout();
                    jPanel_MT_Layout.setHorizontalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                .addGap(10, 10, 10)
                                .addComponent(jTab_MT_CardPhoto, 128, 128, 128)
                                .addContainerGap(227,Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel_MT_Layout.createSequentialGroup()
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)
                                .addGap(1, 1, 1))                    
                    );          
                   jPanel_MT_Layout.setVerticalGroup(
                        jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGap(8, 8, 8)  
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addGap(0, 0, Short.MAX_VALUE)
                                    .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jTab_MT_CardPhoto, 40, 40, 40)))
                                .addGroup(jPanel_MT_Layout.createSequentialGroup()
                                    .addComponent(jLabel_MT_Caption, 48, 48, 48)
                                    .addContainerGap(0,Short.MAX_VALUE))))                             
                       .addGroup(jPanel_MT_Layout.createSequentialGroup()
                            .addGroup(jPanel_MT_Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addGap(1, 1, 1)
                                .addComponent(jLabel_Feedback)
                                .addComponent(jLabel_min)
                                .addComponent(jLabel_resize)
                                .addComponent(jLabel_close)))         
                    );
                }
            }
        }      
    }
    
    /**
     * Selects the product-set tab with the same icon and card switching as the other tab handlers.
     */
    private void jTab_MT_ProductSetMouseClicked(java.awt.event.MouseEvent evt){
    	if(!SwingUtilities.isLeftMouseButton(evt)) return;
        jTab_MT_ProductSet.setIcon(new ImageIcon(getClass().getResource(bundle.getString("PRODUCTSETSELECTEDPNG"))));
        jTab_MT_CardPhoto.setIcon(new ImageIcon(getClass().getResource(bundle.getString("CARDPHOTONOPNG"))));
        jTab_MT_DownloadMng.setIcon(new ImageIcon(getClass().getResource(bundle.getString("DOWNLOADMSGUNSELECTEDPNG"))));
        jPanel_DownloadMng.setVisible(false);
        jPanel_CardPhoto.setVisible(false);
        jPanel_ProductSet.setVisible(true);
        jPanel_ProductSet.requestFocus();
    }
    
	/**
	 * Edge resize while restored: it acts only when windowState is 2 and a press has set
	 * isResized. The cursor type chosen by formMouseMoved decides which edge moves; a move or
	 * default cursor matches no branch and changes nothing. Pointer coordinates are taken relative
	 * to the frame's top-left, and width and height never drop below 800 and 600.
	 */
	public void formMouseDragged(MouseEvent evt){
		if(windowState != 2 || !isResized) return;
		int nMouseX = evt.getX();
		int nMouseY = evt.getY();

		int nType = this.getCursor().getType();
		int nX = this.getX();
		int nY = this.getY();
		int nWidth = this.getWidth();
		int nHeight = this.getHeight();

		// Left and top edges subtract the pointer offset from the size and shift the location by
		// it. Example: width 1000 and pointer x -20 give width 1020 with x moved by -20; width 800
		// and pointer x 30 would give 770, so the location stays and the width is clamped to 800.
		if (nType == Cursor.NW_RESIZE_CURSOR) { // 左上
			if (nWidth >= 800) nWidth -= nMouseX;
			if (nHeight >= 600) nHeight -= nMouseY;
			this.setLocation(nWidth > 800 ? nX + nMouseX : nX, nHeight > 600 ? nY + nMouseY : nY);
			this.setSize(nWidth > 800 ? nWidth : 800, nHeight > 600 ? nHeight : 600);
		} else if (nType == Cursor.N_RESIZE_CURSOR) { // 上
			if (nHeight >= 600) nHeight -= nMouseY;
			this.setLocation(nX, nHeight > 600 ? nY + nMouseY : nY);
			this.setSize(nWidth, nHeight > 600 ? nHeight : 600);
		} else if (nType == Cursor.W_RESIZE_CURSOR) { // 左
			if (nWidth >= 800) nWidth -= nMouseX;
			this.setLocation(nWidth > 800 ? nX + nMouseX : nX, nY);
			this.setSize(nWidth > 800 ? nWidth : 800, nHeight);
		} else if (nType == Cursor.SE_RESIZE_CURSOR) { // 右下
			// Right and bottom edges take the pointer position as the new size: pointer x 950
			// makes the width 950, while a pointer x below 800 leaves the width at 800.
			if (nWidth >= 800) nWidth = nMouseX;
			if (nHeight >= 600) nHeight = nMouseY;
			this.setSize(nWidth > 800 ? nWidth : 800, nHeight > 600 ? nHeight : 600);
		} else if (nType == Cursor.E_RESIZE_CURSOR) { // 右
			if (nWidth >= 800) nWidth = nMouseX;
			this.setSize(nWidth > 800 ? nWidth : 800, nHeight);
		} else if (nType == Cursor.S_RESIZE_CURSOR) { // 下
			if (nHeight >= 600) nHeight = nMouseY;
			this.setSize(nWidth, nHeight > 600 ? nHeight : 600);
		} else if (nType == Cursor.NE_RESIZE_CURSOR) { // 右上
			// Top-right mixes both rules: the width comes from the pointer x, and the height and
			// top edge from the y offset.
			if (nWidth >= 800) nWidth = nMouseX;
			if (nHeight >= 600) nHeight -= nMouseY;
			this.setLocation(nX, nHeight > 600 ? nY + nMouseY : nY);
			this.setSize(nWidth > 800 ? nWidth : 800, nHeight > 600 ? nHeight : 600);
		} else if (nType == Cursor.SW_RESIZE_CURSOR) { // 左下
			if (nWidth >= 800) nWidth -= nMouseX;
			if (nHeight >= 600) nHeight = nMouseY;
			this.setLocation(nWidth > 800 ? nX + nMouseX : nX, nY);
			this.setSize(nWidth > 800 ? nWidth : 800, nHeight > 600 ? nHeight : 600);
		}
	}
    
	/***
	 * 调整主界面尺寸大小
	 **/
    public void resizeFrame(){
    	// Toggles between the two window modes. From restored (2) it maximizes to the usable
    	// screen bounds and sets 3. From any other state it clears MAXIMIZED_BOTH and centers an
    	// 800x600 window, e.g. bounds of 1920x1040 give location (560, 220), then sets 2.
    	Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        
		if(windowState == 2 ){
			this.setExtendedState(this.getExtendedState() | JFrame.MAXIMIZED_BOTH);
			this.setLocation(0, 0);
			this.setSize(rec.width, rec.height);
			this.windowState = 3;
		} else {
			this.setExtendedState(this.getExtendedState() & ~JFrame.MAXIMIZED_BOTH);
			this.setLocation((rec.width - 800 ) / 2, (rec.height - 600 )/ 2);
			this.setSize(800, 600);
			this.windowState = 2;
		}
		
		// Table columns in both download lists are refitted after every size change through
		// mainFrame, so main must have assigned it; 0 is passed for the downloading table and 1
		// for the downloaded one.
		mainFrame.jPanel_DownloadMng.FitTableColumns(mainFrame.jPanel_DownloadMng.jTable_DownloadingList, 0);
		mainFrame.jPanel_DownloadMng.FitTableColumns(mainFrame.jPanel_DownloadMng.jTable_DownloadedList, 1);
    }
    
    /***
     * 主界面拖动
     * @param evt
     */
	public void formMouseReleased(MouseEvent evt) {
		// End of a border resize: ignored unless the window is restored; it clears isResized so
		// later drags stop resizing, then refits the download tables to the final size.
		if(windowState != 2 ) return;
		
		isResized = false;
		
		// 拖动结束重新整理表格列
		mainFrame.jPanel_DownloadMng.FitTableColumns(mainFrame.jPanel_DownloadMng.jTable_DownloadingList, 0);
		mainFrame.jPanel_DownloadMng.FitTableColumns(mainFrame.jPanel_DownloadMng.jTable_DownloadedList, 1);
	}
    
	/**
	 * Set by a left press while restored and cleared on release; formMouseDragged resizes only
	 * while it is true.
	 */
	boolean isResized = false;
	public void formMousePressed(MouseEvent evt) {
		// Any left press while restored arms resizing; whether a drag really resizes then depends
		// on the current cursor type.
		if(windowState != 2 ) return;
		
		isResized = true;
	}
  
	/**
	 * True while the pointer was last over a resize zone, as judged by formMouseMoved; setDragable
	 * uses it to choose between resizing and moving the window.
	 */
	boolean isPreResize = false;
	/***
	 * 主界面拖动时设置成拖动的相应状态
	 **/
	public void formMouseMoved(MouseEvent evt) {
		// Chooses the resize cursor from the pointer's screen position. Corners are 10-px zones
		// checked before the edges, and plain edges match only on the outermost pixel row or
		// column. Example: a frame at (100,100) sized 800x600 has its east edge at 899 and south
		// edge at 699, so a pointer at (895,695) gets SE_RESIZE_CURSOR. Outside the restored state
		// the cursor is left as it was.
		if(windowState != 2 ) return;
		int nMouseX = evt.getXOnScreen();
		int nMouseY = evt.getYOnScreen();
		int nFrameW = this.getLocationOnScreen().x;
		int nFrameN = this.getLocationOnScreen().y;
		int nFrameE = nFrameW + this.getWidth() - 1;
		int nFrameS = nFrameN + this.getHeight() - 1;
		if (nMouseX <= nFrameW + 10 && nMouseY <= nFrameN + 10) { // 左上
			this.setCursor(new Cursor(Cursor.NW_RESIZE_CURSOR));
			isPreResize = true;
		} else if (nMouseX <= nFrameW + 10 && nMouseY >= nFrameS - 10) { // 左下
			this.setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
			isPreResize = true;
		} else if (nMouseX >= nFrameE - 10 && nMouseY <= nFrameN + 10) { // 右上
			this.setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
			isPreResize = true;
		} else if (nMouseX >= nFrameE - 10 && nMouseY >= nFrameS - 10) { // 右下
			this.setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
			isPreResize = true;
		} else if (nMouseX == nFrameW) { // 左
			this.setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
			isPreResize = true;
		} else if (nMouseY == nFrameN) { // 上
			this.setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
			isPreResize = true;
		} else if (nMouseX == nFrameE) { // 右
			this.setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
			isPreResize = true;
		} else if (nMouseY == nFrameS) { // 下
			this.setCursor(new Cursor(Cursor.S_RESIZE_CURSOR));
			isPreResize = true;
		} else {
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			isPreResize = false;
		}
	}

    // 标题栏拖动移动窗口，边缘处转为调整尺寸
    private void setDragable() {
        // Title-panel listeners: while restored, a single left press outside a resize zone starts
        // a move and shows the move cursor, while inside a zone the press and release go to the
        // resize handlers. Releasing ends the move and restores the default cursor.
        JPanel_MT.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseReleased(java.awt.event.MouseEvent e) {
                if (windowState == 2) {
                    if (isPreResize) {
                        formMouseReleased(e);
                    } else {
                        isDragged = false;
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                }
            }

            @Override
            public void mousePressed(java.awt.event.MouseEvent e) {
                if(!SwingUtilities.isLeftMouseButton(e)) return;
                if (e.getClickCount() == 1 && windowState == 2) {
                    if (isPreResize) {
                        formMousePressed(e);
                    } else {
                        tmp = new Point(e.getX(), e.getY());
                        isDragged = true;
                        setCursor(new Cursor(Cursor.MOVE_CURSOR));
                    }
                }
            }
        });
        JPanel_MT.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            @Override
            public void mouseDragged(java.awt.event.MouseEvent e) {
                if (windowState == 2) {
                    if (isPreResize) {
                        formMouseDragged(e);
                    } else if (isDragged) {
                        // New location = current location + (pointer - press point). The pointer
                        // is relative to the title panel, which moves with the window, so a press
                        // at (50,10) followed by a drag event at (60,15) shifts the window by
                        // (10,5).
                        loc = new Point(getLocation().x + e.getX() - tmp.x, getLocation().y + e.getY() - tmp.y);
                        setLocation(loc);
                    }
                }
            }

            @Override
            public void mouseMoved(java.awt.event.MouseEvent evt) {
                // Motion over the title panel does not reach the frame's own listener, so it is
                // forwarded to keep the resize cursor in step.
                mainFrame.formMouseMoved(evt);
            }
        });
    }
    
    // 取得下载目录
    public String getDownloadPath(){
        // Uses the bundle's EZSHAREHOME folder when the location named by the first bundle key
        // exists and that folder, created if needed, is writable; otherwise it falls back to the
        // APPDATA download folder.
        File f = new File(bundle.getString("D盘"));
        if( f.exists() ){
            String strPath = bundle.getString("EZSHAREHOME");
            File file = new File(strPath);
            file.mkdirs();
            // 判断目录是否有编写权限
            if (file.canWrite()){
                file = null;
                return strPath;
            }
            file = null;
        }
        f = null;
        return getUserAppDataDownloadDir();
    }

    /**
     * Makes sure an "ez Share Home" folder exists under APPDATA and returns its path; the mkdirs
     * result is not checked, so the path is returned either way.
     */
    public String getUserAppDataDownloadDir() {
        String strAppDataDir = System.getenv("APPDATA");
        String strPath = strAppDataDir + "\\ez Share Home";
        File file = new File(strPath);
        file.mkdirs();
        return strPath;
    }

    // 取得引用数据文件的路径
    public String getUserAppDataDir() {
        // Same pattern for the "ezShare" data folder that holds CardVersion.txt; the constructor
        // stores the result in strProgramPath.
        String strAppDataDir = System.getenv("APPDATA");
        String strPath = strAppDataDir+"\\ezShare";
        File file = new File(strPath);
        file.mkdirs();
        return strPath;
    }

    // 取得程序实际目录
    public String getProgramPath(){
        // Derives the folder holding this class, or the jar containing it, from the class's own
        // resource URL. For a jar, getPath gives
        // file:/C:/app/x.jar!/zendetia/ezSharePCFrame.class: the file: prefix and first character
        // are cut, the text before the package path is kept (C:/app/x.jar!), and a trailing ! cuts
        // back to the last slash (C:/app). For class folders,
        // /C:/app/classes/zendetia/ezSharePCFrame.class gives C:/app/classes. The result is
        // URL-decoded, and any exception returns null.
        Class cls = ezSharePCFrame.class; // This is the class you are in,
        // and is the class you get the classloader.
        ClassLoader loader = cls.getClassLoader();
        String clsName = cls.getName() + ".class";
        Package pack = cls.getPackage();
        String path = "";
        // With a package, the simple class file name is kept and the package becomes a slash path
        // ending in a slash, e.g. zendetia/.
        if (pack != null) {
            String packName = pack.getName();
            clsName = clsName.substring(packName.length() + 1);
            path=packName;
            if(path.indexOf(".")>0)path=path.replace(".", "/");
            path=path+"/";
        }
        URL url = loader.getResource(path + clsName);
        String retPath = url.getPath();
        try
        {
            int pos = retPath.indexOf("file:");
            if (pos > -1) {  
                retPath = retPath.substring(pos + 5);
            }
            retPath = retPath.substring(1);
            pos = retPath.indexOf(path + clsName);
            // pos is where the package path starts; stopping at pos - 1 also drops the slash
            // before it, e.g. the one after x.jar!.
            retPath = retPath.substring(0, pos - 1);
            if (retPath.endsWith("!")) {  
                retPath = retPath.substring(0, retPath.lastIndexOf("/"));
            }
            retPath = URLDecoder.decode(retPath, "utf-8");
        }catch (Exception e) {
            retPath = null;
            e.printStackTrace();
        }
        return retPath;
    }
    
    //让未读图片不停闪烁
    public void ShowPrompt(){
        // Starts a repeating 500 ms Swing timer that flips isHidden on the event thread and calls
        // updateUI on the card-photo tree so it redraws; each call starts another timer.
        Timer timer = new Timer(500, new ActionListener() {
        public void actionPerformed(ActionEvent event) {
           isHidden = !isHidden;
           mainFrame.jPanel_CardPhoto.jTree_CardPhotoDir.updateUI();
        }});
        timer.start();
    }
    
    /**
     * Refreshes strCardVersion. With a card present, it queries EZShare for the core, resource and
     * speed values, builds V<core>/R<res><speed>, and overwrites CardVersion.txt in
     * strProgramPath; otherwise it reads the first line of that file. A missing file or a null
     * query leaves the field unchanged, and a write failure keeps the new value unsaved.
     */
    public void GetCardVersion(){
        String strTmpMac;
        strTmpMac = mainFrame.GetMac();   
        if (strTmpMac != null && !strTmpMac.isEmpty()) {
            EZUtil ezu = EZShare.shareVersion(); 
            if (ezu != null) {
                String strCoreVersion = ezu.getCoreVersion();
                String strResVersion = ezu.getResVersion();
                String strCardSpeed = ezu.getCardSpeed();

                strCardVersion = "V"+strCoreVersion+"/R"+strResVersion+strCardSpeed;

                //记录版本信息
                BufferedWriter output = null;
                try
                { 
                    File f = new File(strProgramPath + "\\CardVersion.txt");
                    if( !f.exists() ) f.createNewFile();
                    // FileWriter without append replaces the previous contents, so the file holds
                    // only the latest version.
                    output = new BufferedWriter(new FileWriter(f));
                    output.write(strCardVersion);
                    output.close();
                }
                catch(Exception e)
                { 
                    try {
                        if (output != null) {
                            output.close();
                        }
                    } catch (IOException ex) {
                        Logger.getLogger(ezSharePCFrame.class.getName()).log(Level.SEVERE, null, ex);
                    } 
                }
            }
        }else{
            FileReader read = null;
            BufferedReader br = null;
            try {
                read = new FileReader(new File(strProgramPath + "\\CardVersion.txt"));
            } catch (FileNotFoundException e) {
                read = null;
            }
            if (read != null) {
                br = new BufferedReader(read);
                try{
                    // readLine returns null for an empty file; the feedback callers turn a null
                    // version into an empty string.
                    strCardVersion = br.readLine();
                    br.close();
                    read.close();
                } catch (IOException e) {
                    try {
                        br.close();
                        read.close();
                    } catch (IOException ex) {
                        Logger.getLogger(ezSharePCFrame.class.getName()).log(Level.SEVERE, null, ex);
                    } 
                }
            }              
        }
    }
    
    /**
     * Reloads everything when a card newly appears or a different card replaces the one in strMac.
     * A disconnect does nothing, and since strMac is kept, reconnecting the same card does nothing
     * either. The reload stops the workers, resets both time markers, reloads panel data in main's
     * order, then restarts the push, download and thumbnail threads and the new-file checker.
     */
    public void AutoRefresh(){
        String strTmpMac = mainFrame.GetMac();
        //由断开到连接
        if ( (strTmpMac != null && !strTmpMac.isEmpty()) && (mainFrame.strMac == null || mainFrame.strMac.isEmpty()) 
            //由原网卡到新网卡
            ||( (strTmpMac != null && !strTmpMac.isEmpty()) && (mainFrame.strMac!=null && !mainFrame.strMac.isEmpty()) && !(strTmpMac.equals(mainFrame.strMac))) ){
            
            // bExitThread doubles as a guard: if a stop is already under way, from the close
            // button or another refresh, this call returns without waiting.
            if (mainFrame.bExitThread) return;
            mainFrame.bExitThread = true;
             
            // Polls every 200 ms until all four workers have ended; they must all have been
            // started before, which main does.
            while(mainFrame.tc.isAlive()||mainFrame.td.isAlive()||mainFrame.tu.isAlive()||mainFrame.tcn.isAlive()){
                try {
                    Thread.sleep(200);
                } catch(InterruptedException x){
                    Thread.currentThread().interrupt();
                }
            }
            mainFrame.bExitThread = false;
            lMaxTime = -1;                                 //最大启始时间
            lNewMaxTime = -1;                                 //最大启始时间
            System.out.println("初始化新老时间为-1");
            // GetMac runs again after the wait, so strMac gets whichever card answers now; that
            // may differ from strTmpMac, or be null if the card left meanwhile.
            mainFrame.strMac = mainFrame.GetMac();
            mainFrame.jPanel_ProductSet.LoadData();
            mainFrame.jPanel_DownloadMng.LoadData();
            mainFrame.jPanel_CardPhoto.LoadData(); 
            // Each restart creates new Runnable and Thread objects that replace the old ones in
            // the fields; tar is not restarted here.
            mainFrame.checkPushThread = new CheckPushThread(); 
            mainFrame.checkPushThread.Init(mainFrame);
            mainFrame.tc = new Thread(mainFrame.checkPushThread);
            mainFrame.tc.start();

            mainFrame.downThread = new DownloadThread(); 
            mainFrame.downThread.Init(mainFrame);
            mainFrame.td = new Thread(mainFrame.downThread);
            mainFrame.td.start();
            
            mainFrame.updateThumbsThread = new UpdateThumbsThread(); 
            mainFrame.updateThumbsThread.Init(mainFrame);
            mainFrame.tu = new Thread(mainFrame.updateThumbsThread);
            mainFrame.tu.start(); 
            
            mainFrame.CheckNewFile();
        }else {
            return;
        }  
    }
    
    /**
     * Starts the auto-refresh worker in tar; main calls this once, after the three other workers.
     */
    public void StartAutoRefresh() {
        mainFrame.autoRefreshThread = new AutoRefreshThread();
        mainFrame.autoRefreshThread.Init(mainFrame);
        mainFrame.tar = new Thread(mainFrame.autoRefreshThread);
        mainFrame.tar.start();
    }
    
    //开启检查新文件线程
    public void CheckNewFile(){
        // Starts the new-file checker in tcn; main and AutoRefresh both call this last, after the
        // other workers.
        mainFrame.checkNewPhotoThread = new CheckNewPhotoThread();
        mainFrame.checkNewPhotoThread.Init(mainFrame);
        mainFrame.tcn = new Thread(mainFrame.checkNewPhotoThread);
        mainFrame.tcn.start();
    }
    
    /**
     * Returns the card's MAC, or null when the ping fails, so EZShare.deviceMac is called only for
     * a reachable card. Each call runs and waits on a ping process.
     */
    public String GetMac(){
        String strMac = null;
        if( ezSharePCFrame.pingServer() ) {
            strMac = EZShare.deviceMac();      
        }
        return strMac;
    }
    
    /**
     * Sets the card-photo tree's preferred height to one row per video folder and per photo folder
     * plus three extra rows; a null list counts as zero. Example: 2 video and 5 photo folders with
     * 20-px rows give (2+5+3)*20 = 200 px at the given width.
     */
    public static void SetDirTreeSize(int nWidth) {   
        int nH=0;
        if(mainFrame.jPanel_CardPhoto.listVideoFolder!=null) nH += mainFrame.jPanel_CardPhoto.listVideoFolder.size()*mainFrame.jPanel_CardPhoto.jTree_CardPhotoDir.getRowHeight();
        if(mainFrame.jPanel_CardPhoto.listPhotoFolder!=null) nH += mainFrame.jPanel_CardPhoto.listPhotoFolder.size()*mainFrame.jPanel_CardPhoto.jTree_CardPhotoDir.getRowHeight();
        nH += 3*mainFrame.jPanel_CardPhoto.jTree_CardPhotoDir.getRowHeight();
        mainFrame.jPanel_CardPhoto.jTree_CardPhotoDir.setPreferredSize(new Dimension(nWidth, nH));
    } 

   /**
    * Entry point: it sets the Windows look and feel, logging any failure and keeping the default,
    * then runs everything else on the event thread.
    */
   public static void main(String args[]) {
        try {
            javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ezSharePCFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(ezSharePCFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(ezSharePCFrame.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(ezSharePCFrame.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Bundle choice: en, ja and ko get their own bundles, zh in HK, TW or MO gets
                // Bundle_zh_TW, any other zh gets the base Bundle, and every other language falls
                // back to English. It must be set before the frame is built, because the
                // constructor reads many bundle keys.
                Local = Locale.getDefault();
                String strLanguage = Local.getLanguage();
                if (strLanguage.equals("en")) {
                    bundle = ResourceBundle.getBundle("zendetia/Bundle_en"); // NOI18N
                } else if (strLanguage.equals("ja")) {
                    bundle = ResourceBundle.getBundle("zendetia/Bundle_ja"); // NOI18N
                } else if (strLanguage.equals("ko")) {
                    bundle = ResourceBundle.getBundle("zendetia/Bundle_ko"); // NOI18N 
                } else if (strLanguage.equals("zh")) {
                    String strCountry = Local.getCountry();
                    if(strCountry.equals("HK")||strCountry.equals("TW")||strCountry.equals("MO")){  //判断是否为繁体中文地区
                        bundle = ResourceBundle.getBundle("zendetia/Bundle_zh_TW");
                    }else{
                        bundle = ResourceBundle.getBundle("zendetia/Bundle");
                    }
                } else {
                    bundle = ResourceBundle.getBundle("zendetia/Bundle_en");
                }
                // The constructor builds all three panels; mainFrame is assigned only once it
                // returns, and then each panel is handed the frame.
                mainFrame = new ezSharePCFrame();
                mainFrame.jPanel_ProductSet.setMainFrame(mainFrame);
                mainFrame.jPanel_DownloadMng.setMainFrame(mainFrame);
                mainFrame.jPanel_CardPhoto.setMainFrame(mainFrame);
 
                // Tooltips stay up for 60000 ms before Swing dismisses them.
                ToolTipManager.sharedInstance().setDismissDelay(60000);   
                // Clears the directory tree's root and gives the tree a 200x200 preferred size
                // before any data is loaded.
                DefaultTreeModel treeM=(DefaultTreeModel)mainFrame.jPanel_CardPhoto.jTree_CardPhotoDir.getModel();     
                treeM.setRoot(null);
                mainFrame.jPanel_CardPhoto.jTree_CardPhotoDir.setPreferredSize(new Dimension(200, 200));
                
                // Thumbnail column count is 3 when the usable screen width is exactly 1024, else
                // 4. Each column adds 186+46 px, so the file panel is 46+232c+46 wide, 1020 px for
                // 4 columns or 788 for 3; the page panel uses 30-px margins, giving 988 or 756 px.
                // Heights are the scroll pane's current height minus 86 and minus 46.
                int colums = 4;
                
                Rectangle rec = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
                if(rec.width == 1024){
                    colums = 3;               
                }else{
                    colums = 4;
                } 
                int nHeight = mainFrame.jPanel_CardPhoto.jScrollPane_CardPhotoFile.getHeight();
                mainFrame.jPanel_CardPhoto.jPanel_CardPhotoFile.setPreferredSize(new Dimension(46+186*colums+46*colums+46, nHeight-86));
                
                mainFrame.jPanel_CardPhoto.jPanel_OnePage.setPreferredSize(new Dimension(30+186*colums+46*colums+30, nHeight-46));
                mainFrame.jPanel_CardPhoto.jPanel_OnePage.validate();

                // Records the MAC the first data load belongs to, then loads the three panels;
                // AutoRefresh later compares against this value.
                mainFrame.strMac = mainFrame.GetMac();
                mainFrame.jPanel_ProductSet.LoadData();
                mainFrame.jPanel_DownloadMng.LoadData();
                mainFrame.jPanel_CardPhoto.LoadData();
                
                // Removes start.txt from APPDATA if it is present; a failed delete is ignored.
                String strAppDataDir = System.getenv("APPDATA");
                File newFile = new File(strAppDataDir+"\\start.txt");
                // 删除start.txt文件
                if (newFile.isFile() && newFile.exists()) {
                    if (!newFile.delete()) {
                    }
                }
                try {
                    // Sleeps half a second on the event thread before showing the window, so
                    // nothing repaints during the pause.
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                    Logger.getLogger(ezSharePCFrame.class.getName()).log(Level.SEVERE, null, ex);
                }
                mainFrame.setVisible(true);
                
                
                // 开启检查推送线程服务
                mainFrame.checkPushThread = new CheckPushThread(); 
                // Workers start only after the data load and the show: push check (tc), download
                // (td), thumbnails (tu), then auto-refresh (tar), the blink timer and the new-file
                // checker (tcn). The close button and AutoRefresh rely on tc, td, tu and tcn
                // existing from here on.
                mainFrame.checkPushThread.Init(mainFrame);
                mainFrame.tc = new Thread(mainFrame.checkPushThread);
                mainFrame.tc.start();

                // 开启下载线程服务
                mainFrame.downThread = new DownloadThread(); 
                mainFrame.downThread.Init(mainFrame);
                mainFrame.td = new Thread(mainFrame.downThread);
                mainFrame.td.start();
                
                mainFrame.updateThumbsThread = new UpdateThumbsThread(); 
                mainFrame.updateThumbsThread.Init(mainFrame);
                mainFrame.tu = new Thread(mainFrame.updateThumbsThread);
                mainFrame.tu.start(); 

                mainFrame.StartAutoRefresh();
                mainFrame.ShowPrompt();
                
                mainFrame.CheckNewFile(); 

                
            } 
        
        });

    }
   
    //变量声明
    private MyPanel JPanel_MT;
    /**
     * Title-bar labels built in initMainFrame; the three jTab_ labels switch between the body
     * cards.
     */
    private javax.swing.JLabel jLabel_MT_Caption;
    private javax.swing.JLabel jTab_MT_CardPhoto;
    private javax.swing.JLabel jTab_MT_DownloadMng;
    private javax.swing.JLabel jTab_MT_ProductSet;
    private javax.swing.JLabel jLabel_close;
    public javax.swing.JLabel jLabel_Feedback;
    public javax.swing.JLabel jLabel_FindUpdate;
    public javax.swing.JLabel jLabel_ProductWeibo;
    public javax.swing.JLabel jLabel_About;       
    private javax.swing.JLabel jLabel_min;
    private javax.swing.JLabel jLabel_resize;
    private javax.swing.JPanel jPanel_MD;   
    /**
     * The three cards of jPanel_MD, public and read through mainFrame by the static and listener
     * code in this class.
     */
    public CardPhoto jPanel_CardPhoto;
    public DownloadMng jPanel_DownloadMng;
    public ProductSet jPanel_ProductSet;
    //变量声明
    public java.util.concurrent.ExecutorService poolShow;             //显示专用自己创建的线程池（用来进行异步加载显示缩略图
    public java.util.concurrent.ExecutorService poolPreThumbs;        //显示下载目录专用线程池
        
    public java.lang.Thread t1;
    public java.lang.Thread t2;
    /**
     * Worker threads polled by the close button and AutoRefresh after they set bExitThread; tar is
     * not among them.
     */
    public Thread tc;             //检查推送
    public Thread td;             //下载
    public Thread tu;             //更新缩略图
    public Thread tcn;             //检查新文件
    public Thread tar;                //自动刷新      
    
    public int r_ShowTab = 0;            //记录显示项ID
    public int r_CardPhotoTab_ShowType = 0;    //记录CardPhoto显示类型（0：所有；1：一级目录；2：二级目录（一级文件夹对应））
    public String r_CardPhotoTab_DirName;    //记录CardPhoto显示文件夹名
    public int r_CardPhotoTab_PageID = 0;    //记录CardPhoto 页面ID
    public int r_DownMngTab_ShowType = 0;    //记录DownMng显示类型（0：下载中；1：已下载）
    public int r_ProductSetTab_ShowType = 0;    //记录ProductSet显示类型（0：我的产品；1：应用）
    public static Locale Local;
    /**
     * Set once in main before the frame is built; the window title, menu and dialog texts and the
     * tab image paths here are all read from it.
     */
    public static ResourceBundle	bundle;
 }
