/*
 * A Swing settings page with a two-entry category list on the left and a settings area on the
 * right, which shows either the download-folder form or the device card form (owner password,
 * wireless name, wireless password, channel and an auto-push switch). The download folder and the
 * auto-push state are each stored as URL-encoded text in a small dom4j XML file, read by LoadData
 * and written by the Apply buttons. The card form is reached through a login pane that calls
 * EZShare.shareLogin. Once the form is filled from EZShare.deviceInfo, its values are copied into
 * baseline fields. Every edit handler compares the controls against that baseline to enable or
 * disable Apply. Applying validates the changed fields, logs in again with the old owner password,
 * then pushes the new values with EZShare.shareConfig.
 */
package zendetia;

import com.lz.share.EZDevice;
import com.lz.share.EZShare;
import com.lz.share.EZUtil;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

/**
 * The code reaches this panel both directly and through mainFrame.jPanel_ProductSet (Verify,
 * closeVerify, loadAutoPush), so those calls only affect this instance when it is the object
 * stored in that frame field.
 */
public class ProductSet extends JPanel {
    /**
     * Only builds the widgets; mainFrame stays null until setMainFrame is called, so LoadData and
     * every handler that touches mainFrame must run after that.
     */
    public ProductSet() {
        initComponents();
       
    }
    
    /**
     * Loads the persisted state and shows the download view. It needs mainFrame set, because
     * selecting index 0 fires jList_ClassValueChanged, which calls mainFrame.GetMac() and may log
     * out.
     */
    public void LoadData()
    {
        // setSelectedIndex fires jList_ClassValueChanged at once with index 0, so the download
        // branch of that handler runs before the explicit visibility calls below.
        jList_Class.setSelectedIndex(0);
        jPanel_Set.setVisible(true);
        //选择第一个卡。
        jPanel_Login.setVisible(false);
        jPanel_CardSet.setVisible(false);
        jPanel_DownloadSet.setVisible(true);
        
        // The field can only be changed through the Browse dialog, which keeps modifyDownloadDir's
        // writability check in the path.
        jTextField_downloadDir.setEditable(false);
        // Cleared so that the null test below can tell whether loadDownloadDir found a stored
        // value; that method leaves the field untouched when the file is missing or cannot be
        // parsed.
        downloadDir = null;
       
        //下载目录初始化
        String strDownloadDirXml = String.format(ezSharePCFrame.bundle.getString("DOWNLOADDIRXML"), mainFrame.strProgramPath);
        // The XML path comes from the bundle's format string filled with the program path;
        // jButton_ApplicationActionPerformed builds the same path to save into.
        loadDownloadDir(strDownloadDirXml);
        if (downloadDir == null)
        {
            // 没有保存的下载目录，则使用默认目录。
            String strPath = mainFrame.getDownloadPath();
            // The default folder is joined with a backslash separator. modifyDownloadDir, by
            // contrast, stores forward slashes, so the two forms of one folder compare as
            // different strings.
            String strDownloadDir = strPath + "\\ez Download";
            File file = new File(strPath + "\\ez Download");
            // mkdirs creates any missing parent folders as well and does nothing when the folder
            // already exists; the path is used whatever it returns.
            file.mkdirs();
            downloadDir = strDownloadDir;
        }
        
        jTextField_downloadDir.setText(downloadDir);
        // Moving the caret to 0 makes a long path show its beginning rather than its end in the
        // non-editable field.
        jTextField_downloadDir.setCaretPosition(0);
        //自动推送初始化
        String strAutoPush = String.format(ezSharePCFrame.bundle.getString("AUTOPUSHXML"), mainFrame.strProgramPath, mainFrame.strMac);
        loadAutoPush(strAutoPush);     
    }
    
    /**
     * Persists only the auto-push file. The download folder is saved separately by its own Apply
     * button through saveDownloadDir. The result is saveAutoPush's success flag, so false means
     * the file could not be opened, encoded or written.
     */
    public boolean SaveData()
    {
        String strAutoPush = String.format(ezSharePCFrame.bundle.getString("AUTOPUSHXML"), mainFrame.strProgramPath, mainFrame.strMac);
        if(saveAutoPush(strAutoPush) == false)
            return false;
        return true;
    }

 
    /**
     * Builds every widget before wiring its listener. The handlers read several widgets at once,
     * for example jComboBox_channel's selected item, so all fields must exist before any event can
     * fire.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jScrollPane_Class = new JScrollPane();
        jList_Class = new JList<String>();
        jPanel_Set = new JPanel();
        jPanel_CardSet = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jTextField_PWD = new JTextField();
        jLabel3 = new JLabel();
        jTextField_wifiName = new JTextField();
        jLabel4 = new JLabel();
        jTextField_wifiPWD = new JTextField();
        jLabel5 = new JLabel();
        jComboBox_channel = new JComboBox<String>();
        jLabel6 = new JLabel();
        jCheckBox_startPush = new JCheckBox();
        jButton_ApplicationCardSet = new JButton();
        jPanel_DownloadSet = new JPanel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jTextField_downloadDir = new JTextField();
        jButton_Browse = new JButton();
        jButton_Application = new JButton();
        jPanel_Login = new JPanel();
        jPanel4 = new JPanel();
        jLabel12 = new JLabel();
        jPasswordField = new JPasswordField();
        jButton_OK = new JButton();
        jButton_Cancel = new JButton();
        jLabel13 = new JLabel();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jPanel_Prompt = new JPanel();
        jPanel_PromptThumb = new MyPanel();
        jLabel_PromptInfo = new JLabel();

        setBackground(new Color(255, 255, 255));
        setMinimumSize(new Dimension(0, 0));
        setPreferredSize(new Dimension(1024, 768));
        jScrollPane_Class.setBackground(new Color(255, 255, 255));
        jScrollPane_Class.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, new Color(204, 204, 204)));
        jScrollPane_Class.setMaximumSize(new Dimension(210, 32767));
        jScrollPane_Class.setMinimumSize(new Dimension(210, 0));
        jScrollPane_Class.setPreferredSize(new Dimension(210, 100));
        jList_Class.setFont(jList_Class.getFont().deriveFont(13f));
        // Index 0 is the download entry and index 1 the card entry. jList_ClassValueChanged,
        // LoadData, closeVerify and the card Apply handler all select by these indices, so
        // reordering the array means changing all of them.
        jList_Class.setModel(new AbstractListModel() {
            String[] strings = {ezSharePCFrame.bundle.getString("下载设置"), ezSharePCFrame.bundle.getString("卡片设置")};
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        jList_Class.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList_Class.setSelectionBackground(new Color(246, 172, 95));
        jList_Class.setSelectionForeground(new Color(0, 0, 0));
        jList_Class.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                jList_ClassMouseReleased(evt);
            }
        });
        // All view switching is driven from this selection listener, including selections made in
        // code with setSelectedIndex.
        jList_Class.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                jList_ClassValueChanged(evt);
            }
        });
        jScrollPane_Class.setViewportView(jList_Class);

        jPanel_Set.setBackground(new Color(255, 255, 255));
        jPanel_Set.setPreferredSize(new Dimension(800, 800));
        // A CardLayout container, but the code switches views by calling setVisible on each child
        // panel. Each switch therefore has to hide the other panels explicitly.
        jPanel_Set.setLayout(new CardLayout());

        jPanel_CardSet.setBackground(new Color(255, 255, 255));
        jPanel_CardSet.setPreferredSize(new Dimension(510, 716));
        jLabel1.setFont(jLabel1.getFont().deriveFont(18f));
        jLabel1.setText(ezSharePCFrame.bundle.getString("卡片设置"));
        jLabel1.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(204, 204, 204)));
        jLabel2.setFont(jLabel2.getFont().deriveFont(12f));
        jLabel2.setText(ezSharePCFrame.bundle.getString("主人密码"));
        jTextField_PWD.setPreferredSize(new Dimension(200, 20));
        // keyReleased is used so that getText already includes the character just typed when the
        // handler compares it against the baseline.
        jTextField_PWD.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField_PWDKeyReleased(evt);
            }
        });

        jLabel3.setFont(jLabel3.getFont().deriveFont(12f));
        jLabel3.setText(ezSharePCFrame.bundle.getString("无线网络名称"));
        jTextField_wifiName.setPreferredSize(new Dimension(200, 20));
        jTextField_wifiName.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField_wifiNameKeyReleased(evt);
            }
        });

        jLabel4.setFont(jLabel4.getFont().deriveFont(12f));
        jLabel4.setText(ezSharePCFrame.bundle.getString("无线网络密码"));
        jTextField_wifiPWD.setPreferredSize(new Dimension(200, 20));
        jTextField_wifiPWD.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField_wifiPWDKeyReleased(evt);
            }
        });

        jLabel5.setFont(jLabel5.getFont().deriveFont(12f));
        jLabel5.setText(ezSharePCFrame.bundle.getString("无线信道"));
        // The handlers parse the selected item with Integer.valueOf, so every entry must be a
        // plain decimal string. showCardSet matches the device channel against these strings, and
        // a channel outside 1 to 13 leaves the previous selection in place.
        jComboBox_channel.setModel(new DefaultComboBoxModel<String>(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13" }));
        jComboBox_channel.setPreferredSize(new Dimension(200, 20));
        // An item change fires twice, once for the deselected item and once for the selected one.
        // The handler depends only on the current state, so running it twice gives the same
        // result.
        jComboBox_channel.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox_channelItemStateChanged(evt);
            }
        });

        jLabel6.setFont(jLabel6.getFont().deriveFont(18f));
        jLabel6.setText(ezSharePCFrame.bundle.getString("自动推送"));
        jLabel6.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(204, 204, 204)));
        jCheckBox_startPush.setBackground(new Color(255, 255, 255));
        jCheckBox_startPush.setFont(jCheckBox_startPush.getFont().deriveFont(12f));
        jCheckBox_startPush.setText(ezSharePCFrame.bundle.getString("开启"));
        // A ChangeListener on a check box also fires for rollover and press changes, not only for
        // selection. The handler recomputes from the current state, so the extra calls change
        // nothing.
        jCheckBox_startPush.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jCheckBox_startPushStateChanged(evt);
            }
        });

        jButton_ApplicationCardSet.setFont(jButton_ApplicationCardSet.getFont().deriveFont(12f));
        jButton_ApplicationCardSet.setText(ezSharePCFrame.bundle.getString("应用"));
        // Starts disabled and is enabled only by the comparison handlers once some control differs
        // from the baseline.
        jButton_ApplicationCardSet.setEnabled(false);
        jButton_ApplicationCardSet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_ApplicationCardSetActionPerformed(evt);
            }
        });

        GroupLayout jPanel_CardSetLayout = new GroupLayout(jPanel_CardSet);
        jPanel_CardSet.setLayout(jPanel_CardSetLayout);
        jPanel_CardSetLayout.setHorizontalGroup(
            jPanel_CardSetLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel_CardSetLayout.createSequentialGroup()
                .addGroup(jPanel_CardSetLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel_CardSetLayout.createSequentialGroup()
                        .addGap(89, 89, 89)
                        .addGroup(jPanel_CardSetLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel_CardSetLayout.createSequentialGroup()
                                .addGap(26, 26, 26)
                                .addGroup(jPanel_CardSetLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jTextField_wifiPWD, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jTextField_wifiName, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jTextField_PWD, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jComboBox_channel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(jLabel3)
                            .addComponent(jLabel2)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5))
                        )
                    .addGroup(jPanel_CardSetLayout.createSequentialGroup()
                        .addGap(93, 93, 93)
                        .addComponent(jCheckBox_startPush)))
                .addContainerGap())
            .addGroup(jPanel_CardSetLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel_CardSetLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel_CardSetLayout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 552, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPanel_CardSetLayout.createSequentialGroup()
                        .addGroup(jPanel_CardSetLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jButton_ApplicationCardSet, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 552, GroupLayout.PREFERRED_SIZE))
                        .addGap(12, 222, Short.MAX_VALUE)))
                )
        );
        jPanel_CardSetLayout.setVerticalGroup(
            jPanel_CardSetLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel_CardSetLayout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addComponent(jLabel1)
                .addGap(35, 35, 35)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTextField_PWD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTextField_wifiName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTextField_wifiPWD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jLabel5)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jComboBox_channel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(55, 55, 55)
                .addComponent(jLabel6)
                .addGap(27, 27, 27)
                .addComponent(jCheckBox_startPush)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jButton_ApplicationCardSet)
                .addContainerGap(288, Short.MAX_VALUE))
        );

        // The card form, the download form and the login pane are added to the same CardLayout
        // container in this order.
        jPanel_Set.add(jPanel_CardSet, "card2");

        jPanel_DownloadSet.setBackground(new Color(255, 255, 255));
        jPanel_DownloadSet.setPreferredSize(new Dimension(510, 716));
        jLabel7.setFont(jLabel7.getFont().deriveFont(18f));
        jLabel7.setText(ezSharePCFrame.bundle.getString("下载设置"));
        jLabel7.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(204, 204, 204)));
        jLabel8.setFont(jLabel8.getFont().deriveFont(12f));
        jLabel8.setText(ezSharePCFrame.bundle.getString("保存目录"));
        jTextField_downloadDir.setPreferredSize(new Dimension(395, 21));
        jButton_Browse.setFont(jButton_Browse.getFont().deriveFont(12f));
        jButton_Browse.setText(ezSharePCFrame.bundle.getString("浏览"));
        jButton_Browse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_BrowseActionPerformed(evt);
            }
        });

        jButton_Application.setFont(jButton_Application.getFont().deriveFont(12f));
        jButton_Application.setText(ezSharePCFrame.bundle.getString("应用"));
        // Stays disabled until modifyDownloadDir accepts a folder whose text differs from
        // downloadDir.
        jButton_Application.setEnabled(false);
        jButton_Application.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_ApplicationActionPerformed(evt);
            }
        });

        GroupLayout jPanel_DownloadSetLayout = new GroupLayout(jPanel_DownloadSet);
        jPanel_DownloadSet.setLayout(jPanel_DownloadSetLayout);
        jPanel_DownloadSetLayout.setHorizontalGroup(
            jPanel_DownloadSetLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel_DownloadSetLayout.createSequentialGroup()
                .addGap(83, 83, 83)
                .addComponent(jLabel8))
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel_DownloadSetLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel_DownloadSetLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 553, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel_DownloadSetLayout.createSequentialGroup()
                        .addComponent(jButton_Browse)
                        .addGap(18, 18, 18)
                        .addComponent(jButton_Application, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jTextField_downloadDir, GroupLayout.PREFERRED_SIZE, 456, GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11))
        );
        jPanel_DownloadSetLayout.setVerticalGroup(
            jPanel_DownloadSetLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel_DownloadSetLayout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(jLabel7)
                .addGap(44, 44, 44)
                .addComponent(jLabel8)
                .addGap(18, 18, 18)
                .addComponent(jTextField_downloadDir, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(29, 29, 29)
                .addGroup(jPanel_DownloadSetLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton_Browse)
                    .addComponent(jButton_Application))
                .addContainerGap(560, Short.MAX_VALUE))
        );

        jPanel_Set.add(jPanel_DownloadSet, "card3");

        jPanel_Login.setBackground(new Color(255, 255, 255));
        jPanel4.setBackground(new Color(246, 172, 95));
        jLabel12.setFont(jLabel12.getFont().deriveFont(12f));
        jLabel12.setText(ezSharePCFrame.bundle.getString("请输入主人密码"));
        // This text is cleared by jList_ClassValueChanged before the login pane is made visible.
        jPasswordField.setText("jPasswordField1");
        // keyPressed lets Enter and Escape act at once without waiting for release;
        // jPasswordFieldKeyPressed maps them to OK and Cancel.
        jPasswordField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPasswordFieldKeyPressed(evt);
            }
        });

        jButton_OK.setFont(jButton_OK.getFont().deriveFont(12f));
        jButton_OK.setText(ezSharePCFrame.bundle.getString("确定"));
        jButton_OK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_OKActionPerformed(evt);
            }
        });

        jButton_Cancel.setFont(jButton_Cancel.getFont().deriveFont(12f));
        jButton_Cancel.setText(ezSharePCFrame.bundle.getString("取消"));
        jButton_Cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_CancelActionPerformed(evt);
            }
        });

        jLabel13.setFont(jLabel13.getFont().deriveFont(12f));
        jLabel13.setForeground(Color.red);
        jLabel13.setText(ezSharePCFrame.bundle.getString("初始密码"));
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jLabel12)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                                .addGap(0, 121, Short.MAX_VALUE)
                                .addComponent(jButton_OK)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jButton_Cancel)))
                        )
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addGap(42, 42, 42)
                        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel13, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(jPasswordField, GroupLayout.PREFERRED_SIZE, 247, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))))
                    )
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addComponent(jLabel12)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel13)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton_OK)
                    .addComponent(jButton_Cancel))
                .addContainerGap())
        );

        jPanel5.setBackground(new Color(255, 255, 255));
        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 211, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 138, Short.MAX_VALUE)
        );

        jPanel6.setBackground(new Color(255, 255, 255));
        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 220, Short.MAX_VALUE)
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 116, Short.MAX_VALUE)
        );

        // jPanel5 and jPanel6 are empty stretchable panels on each side of the fixed-size jPanel4,
        // which keeps the login box centred horizontally.
        GroupLayout jPanel_LoginLayout = new GroupLayout(jPanel_Login);
        jPanel_Login.setLayout(jPanel_LoginLayout);
        jPanel_LoginLayout.setHorizontalGroup(
            jPanel_LoginLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel_LoginLayout.createSequentialGroup()
                .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel_LoginLayout.setVerticalGroup(
            jPanel_LoginLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel_LoginLayout.createSequentialGroup()
                .addGap(165, 165, 165)
                .addGroup(jPanel_LoginLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(455, Short.MAX_VALUE))
        );

        jPanel_Set.add(jPanel_Login, "card4");

        jPanel_Prompt.setBackground(new Color(255, 255, 255));
        jPanel_Prompt.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 1, new Color(204, 204, 204)));
        jPanel_Prompt.setMaximumSize(new Dimension(220, 215));
        jPanel_Prompt.setMinimumSize(new Dimension(220, 215));
        jPanel_Prompt.setPreferredSize(new Dimension(220, 215));
        jPanel_PromptThumb.setBackground(new Color(255, 255, 255));
        jPanel_PromptThumb.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(255, 153, 0)), BorderFactory.createLineBorder(new Color(252, 229, 204), 4)));
        jPanel_PromptThumb.setMaximumSize(new Dimension(120, 120));
        jPanel_PromptThumb.setMinimumSize(new Dimension(120, 120));
        jPanel_PromptThumb.setPreferredSize(new Dimension(120, 120));
        GroupLayout jPanel_PromptThumbLayout = new GroupLayout(jPanel_PromptThumb);
        jPanel_PromptThumb.setLayout(jPanel_PromptThumbLayout);
        jPanel_PromptThumbLayout.setHorizontalGroup(
            jPanel_PromptThumbLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel_PromptThumbLayout.setVerticalGroup(
            jPanel_PromptThumbLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 134, Short.MAX_VALUE)
        );

        jLabel_PromptInfo.setForeground(new Color(0, 102, 102));
        jLabel_PromptInfo.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel_PromptInfo.setVerticalAlignment(SwingConstants.TOP);
        jLabel_PromptInfo.setVerticalTextPosition(SwingConstants.TOP);
        GroupLayout jPanel_PromptLayout = new GroupLayout(jPanel_Prompt);
        jPanel_Prompt.setLayout(jPanel_PromptLayout);
        jPanel_PromptLayout.setHorizontalGroup(
            jPanel_PromptLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel_PromptLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel_PromptLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel_PromptThumb, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)
                    .addComponent(jLabel_PromptInfo, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel_PromptLayout.setVerticalGroup(
            jPanel_PromptLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel_PromptLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_PromptThumb, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel_PromptInfo, GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE))
        );

        // Root layout: the category list above the fixed 220 by 215 prompt panel on the left, and
        // the stretchable settings container on the right.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jPanel_Prompt, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane_Class, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel_Set, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jScrollPane_Class, GroupLayout.DEFAULT_SIZE, 547, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel_Prompt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel_Set, GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents
    
    /**
     * Must be called before LoadData and before any user event, since nearly every method here
     * dereferences mainFrame.
     */
    public void setMainFrame(ezSharePCFrame mainFrame){
        this.mainFrame = mainFrame;
    }
    
    /**
     * Fills the card form from the device. With no MAC it disables both Apply buttons and hides
     * the whole settings area, so the right side is left blank. It does not set the baseline;
     * Verify copies the fields into the baseline right after this call.
     */
    public void showCardSet(){
        
        jPanel_Set.setVisible(true);
        if (mainFrame.strMac == null ||mainFrame.strMac.isEmpty() )
        {
            jButton_Application.setEnabled(false);
            jButton_ApplicationCardSet.setEnabled(false);
            
            jPanel_DownloadSet.setVisible(false);
            jPanel_Set.setVisible(false);
            return;
        }
        //获取卡片配置。
        EZDevice ezd = EZShare.deviceInfo();
        jTextField_PWD.setText(ezd.getAuth());
        jTextField_wifiName.setText(ezd.getSSID());
        jTextField_wifiPWD.setText(ezd.getPass());
        int nChanel = ezd.getChanel();
            
        int nCount = jComboBox_channel.getItemCount();
        // Linear search comparing the device channel's decimal string with each entry. For
        // example, channel 6 matches "6" at index 5. A value with no match leaves the current
        // selection.
        for (int i=0; i<nCount; i++)
        {
            String strChannel = jComboBox_channel.getItemAt(i).toString();
            if (strChannel.equals(String.valueOf(nChanel)))
            {
                // Changing the selection fires jComboBox_channelItemStateChanged while the
                // baseline is still the old one, so it may enable Apply; the explicit disable
                // below resets that.
                jComboBox_channel.setSelectedIndex(i);
                break;
            }
        }
        jButton_Application.setEnabled(false);
        jButton_ApplicationCardSet.setEnabled(false);
        jPanel_DownloadSet.setVisible(false);
        jPanel_CardSet.setVisible(true);
    }
    
    private void jButton_BrowseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_BrowseActionPerformed
        modifyDownloadDir();
    }//GEN-LAST:event_jButton_BrowseActionPerformed

    /**
     * Apply is enabled exactly when any of the five controls differs from its baseline. For
     * example, with a baseline channel of 6, picking "11" enables it, and picking "6" again with
     * everything else unchanged disables it. While PWD is null, equals returns false, so the
     * button is enabled.
     */
    private void jCheckBox_startPushStateChanged(ChangeEvent evt) {//GEN-FIRST:event_jCheckBox_startPushStateChanged
        
        if(jTextField_PWD.getText().equals(PWD) 
                && jTextField_wifiName.getText().equals(wifiName) 
                && jTextField_wifiPWD.getText().equals(wifiPWD) 
                && (Integer.valueOf((String) jComboBox_channel.getSelectedItem()) == channel)
                && (jCheckBox_startPush.isSelected() == autoPush))
            jButton_ApplicationCardSet.setEnabled(false);
        else 
            jButton_ApplicationCardSet.setEnabled(true);
    }//GEN-LAST:event_jCheckBox_startPushStateChanged

    /**
     * Same comparison as jCheckBox_startPushStateChanged; it runs on key release so the owner
     * password text already holds the latest keystroke.
     */
    private void jTextField_PWDKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField_PWDKeyReleased
        if(jTextField_PWD.getText().equals(PWD) 
                && jTextField_wifiName.getText().equals(wifiName) 
                && jTextField_wifiPWD.getText().equals(wifiPWD) 
                && (Integer.valueOf((String) jComboBox_channel.getSelectedItem()) == channel)
                && (jCheckBox_startPush.isSelected() == autoPush))
            jButton_ApplicationCardSet.setEnabled(false);
        else 
            jButton_ApplicationCardSet.setEnabled(true);
    }//GEN-LAST:event_jTextField_PWDKeyReleased

    /**
     * Same baseline comparison, triggered by edits to the wireless name.
     */
    private void jTextField_wifiNameKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField_wifiNameKeyReleased
        if(jTextField_PWD.getText().equals(PWD) 
                && jTextField_wifiName.getText().equals(wifiName) 
                && jTextField_wifiPWD.getText().equals(wifiPWD) 
                && (Integer.valueOf((String) jComboBox_channel.getSelectedItem()) == channel)
                && (jCheckBox_startPush.isSelected() == autoPush))
            jButton_ApplicationCardSet.setEnabled(false);
        else 
            jButton_ApplicationCardSet.setEnabled(true);
    }//GEN-LAST:event_jTextField_wifiNameKeyReleased

    /**
     * Same baseline comparison, triggered by edits to the wireless password.
     */
    private void jTextField_wifiPWDKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField_wifiPWDKeyReleased
        if(jTextField_PWD.getText().equals(PWD) 
                && jTextField_wifiName.getText().equals(wifiName) 
                && jTextField_wifiPWD.getText().equals(wifiPWD) 
                && (Integer.valueOf((String) jComboBox_channel.getSelectedItem()) == channel)
                && (jCheckBox_startPush.isSelected() == autoPush))
            jButton_ApplicationCardSet.setEnabled(false);
        else 
            jButton_ApplicationCardSet.setEnabled(true);
    }//GEN-LAST:event_jTextField_wifiPWDKeyReleased

    /**
     * Same baseline comparison, triggered by a channel change. Integer.valueOf unboxes here, so
     * the == against the int baseline compares numbers.
     */
    private void jComboBox_channelItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jComboBox_channelItemStateChanged
        if(jTextField_PWD.getText().equals(PWD) 
                && jTextField_wifiName.getText().equals(wifiName) 
                && jTextField_wifiPWD.getText().equals(wifiPWD) 
                && (Integer.valueOf((String) jComboBox_channel.getSelectedItem()) == channel)
                && (jCheckBox_startPush.isSelected() == autoPush))
            jButton_ApplicationCardSet.setEnabled(false);
        else 
            jButton_ApplicationCardSet.setEnabled(true);
    }//GEN-LAST:event_jComboBox_channelItemStateChanged

    //验证
    private void Verify(){
        
        // getPassword returns a char array; it is turned into a String because shareLogin takes
        // one.
        String strPassport = String.valueOf(jPasswordField.getPassword());
        //返回1表示成功，-2表示重复登录
        int bRet = EZShare.shareLogin(strPassport);
        // Order matters on success: showCardSet first fills the fields from the device, and only
        // then are they copied into the baseline. The baseline therefore equals the device values,
        // and Apply stays disabled until something is edited.
        if(bRet == 1){
            jPanel_Login.setVisible(false);
            mainFrame.jPanel_ProductSet.showCardSet();
            // Setting the box fires jCheckBox_startPushStateChanged while the baseline still holds
            // the previous values.
            jCheckBox_startPush.setSelected(autoPush);
            
            PWD = jTextField_PWD.getText();
            wifiName = jTextField_wifiName.getText();
            wifiPWD = jTextField_wifiPWD.getText();
            channel = Integer.valueOf((String) jComboBox_channel.getSelectedItem());   
        }
        else
        {
            // A -2 result and any other failure both clear the field and return focus to it. Only
            // the message differs, and the login pane stays visible.
            if ( bRet == -2 )
            {
                MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("主人已登录"));
                jPasswordField.setText("");
                jPasswordField.grabFocus();
                return;
            }
                
            //提示密码错误
            MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("主人密码错误"));
            jPasswordField.setText("");
            jPasswordField.grabFocus();
        }
    }
    
    //关闭验证
    void closeVerify(){
        // Returns to the download view. Selecting index 0 fires jList_ClassValueChanged, which
        // logs out when a MAC is present and then returns early, because the download panel has
        // just been made visible.
        jPanel_Login.setVisible(false);
        jPanel_CardSet.setVisible(false);
        jPanel_DownloadSet.setVisible(true);
        mainFrame.jPanel_ProductSet.getClassList().setSelectedIndex(0);
    }
    
    private void jButton_OKActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_OKActionPerformed
        // AllowOpr gates the OK button; pressing Enter in the password field calls Verify directly
        // without this check.
        if(!mainFrame.AllowOpr())
            return;
        
        Verify();
    }//GEN-LAST:event_jButton_OKActionPerformed

    private void jButton_CancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_CancelActionPerformed
        this.closeVerify();
    }//GEN-LAST:event_jButton_CancelActionPerformed

    private void jPasswordFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jPasswordFieldKeyPressed
        
        int nKeyCode = evt.getKeyCode();
        // Enter acts like OK and Escape like Cancel, so the login can be used from the keyboard
        // alone.
        if(nKeyCode == KeyEvent.VK_ENTER){
            Verify();
        } else if(nKeyCode == KeyEvent.VK_ESCAPE){
            closeVerify();
	}
    }//GEN-LAST:event_jPasswordFieldKeyPressed

    /**
     * Probes the folder by creating and deleting a file whose name is the field text with a bundle
     * suffix appended directly. Only after the probe succeeds is the folder written to the XML
     * file and adopted as downloadDir.
     */
    private void jButton_ApplicationActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_ApplicationActionPerformed
        String strDownloadDir = String.format(ezSharePCFrame.bundle.getString("DOWNLOADDIRXML"), mainFrame.strProgramPath);
        
        // 通过创建测试文件检查目录是否可写入。
        String strTmpPath = jTextField_downloadDir.getText();
        
        File newFile = new File(strTmpPath + ezSharePCFrame.bundle.getString("TESTT"));
        try {
            boolean bCreateFile = newFile.createNewFile();
            // createNewFile returns false when a file with that name already exists, so an
            // existing probe file also stops the save here.
            if (bCreateFile == false){
              MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("保存失败"));
              return;
            }
            
            // The probe is removed right away; the result of delete is not checked.
            newFile.delete(); 
            
        }catch (IOException ex) {
            // Each failure branch shows the exception's localized message and returns before
            // anything is saved, so downloadDir and the XML file keep their old values.
            MyJDialog alert = new MyJDialog(mainFrame, ex.getLocalizedMessage());
               return;
            
        } catch (SecurityException exs) {
            MyJDialog alert = new MyJDialog(mainFrame, exs.getLocalizedMessage());
            return;
        }catch (Exception ex) {
            MyJDialog alert = new MyJDialog(mainFrame, ex.getLocalizedMessage());
            return;
        } 
        
        // saveDownloadDir writes the field text itself. downloadDir is updated only after the
        // write succeeds, so a failed write leaves the in-memory value and the enabled Apply
        // button unchanged.
        if (saveDownloadDir(strDownloadDir))
        {
            downloadDir = jTextField_downloadDir.getText();
            jButton_Application.setEnabled(false);    
            MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("保存成功"));
        }
        else
        {
            MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("保存失败"));
        }
    }//GEN-LAST:event_jButton_ApplicationActionPerformed

    /**
     * Handles two independent changes in one click. First it persists the auto-push switch if the
     * box differs from autoPush. Then it reconfigures the device if any of the four device fields
     * differs from the baseline. Either part can run alone or both together.
     */
    private void jButton_ApplicationCardSetActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_ApplicationCardSetActionPerformed
        if(!mainFrame.AllowOpr())
            return;
        
        if(jCheckBox_startPush.isSelected() != autoPush){
            // Turning push on records the creation time and name of the newest file as reported by
            // sharePhotoMaxTime. Turning it off resets them to 0 and an empty name. Both values
            // are then written by SaveData.
            if (jCheckBox_startPush.isSelected() == true){
                EZUtil ezu = EZShare.sharePhotoMaxTime();
                maxTime = ezu.getLatestFileCTime();
                strLastFileName = ezu.getLatestFileName();
            } else{
                maxTime = 0;
                strLastFileName = new String();
            }
            
            // SaveData writes the check box state rather than autoPush. autoPush is assigned only
            // after the write succeeds, so a failed write keeps the old baseline and Apply stays
            // enabled.
            if(SaveData() != false){
                autoPush = jCheckBox_startPush.isSelected();
                jButton_ApplicationCardSet.setEnabled(false);
                if (autoPush)
                {
                    MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("已开启自动推送"));
                }
                else
                { 
                    MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("已关闭自动推送"));
                }
                
            }
            else{
                MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("推送设置失败"));   
            }
        }
        // Each field below is validated only if it changed, so an unchanged stored value is never
        // rejected by the rules.
        if (jTextField_PWD.getText().equals(PWD) == false 
            || jTextField_wifiName.getText().equals(wifiName) == false 
            || jTextField_wifiPWD.getText().equals(wifiPWD) == false
            || (Integer.valueOf((String) jComboBox_channel.getSelectedItem()) != channel)){
            
                //密码、非英文数字字符检测。
                //密码检测
                if (jTextField_PWD.getText().equals(PWD) ==false){
                    String strPWD = jTextField_PWD.getText();
                    //主人密码
                    if(strPWD.isEmpty() == true || strPWD.length() > 8 ){
                        MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("主人密码长度"));
                        return;
                    }
                    
                    for(int i = 0;i < strPWD.length();i++){
                        char pwd = strPWD.charAt(i);
                        // Allowed characters are ASCII letters, digits, space and underscore, and
                        // the same set is used for all three fields. For example, "pass-1" is
                        // rejected at '-'. Any non-ASCII letter also falls outside the ranges.
                        if (!(pwd <= 'z' && pwd >= 'a') && !(pwd <= 'Z' && pwd >= 'A') && pwd != ' ' && pwd != '_' && !(pwd <= '9' && pwd >= '0')){
                            MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("主人密码组成"));
                            return;
                        }
                    }
                }
                
                if (jTextField_wifiName.getText().equals(wifiName) ==false){
                    String strWifiName = jTextField_wifiName.getText();
                    //网络名称
                    if(strWifiName.isEmpty() == true || strWifiName.length() > 32 ){
                        MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("无线网络名称长度"));
                        return;
                    }
                    
                    for(int i = 0;i < strWifiName.length();i++){
                        char wifiname = strWifiName.charAt(i);
                        if (!(wifiname <= 'z' && wifiname >= 'a') && !(wifiname <= 'Z' && wifiname >= 'A') && wifiname != ' '  && wifiname != '_'&& !(wifiname <= '9' && wifiname >= '0')){
                            MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("无线网络名称组成"));
                            return;
                        }
                    }
                }
                
                if (jTextField_wifiPWD.getText().equals(wifiPWD) == false){
                         
                    String strWifiPWD = jTextField_wifiPWD.getText();
                    //无线网络密码
                    if(!strWifiPWD.isEmpty() && (strWifiPWD.length() < 8 || strWifiPWD.length() > 63)){
                        MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("无线网络密码长度"));
                        return;
                    }
                    
                    for(int i = 0;i < strWifiPWD.length();i++){
                        // This local char hides the wifiPWD field only inside the loop; the
                        // baseline field itself is not changed here.
                        char wifiPWD = strWifiPWD.charAt(i);
                        if (!(wifiPWD <= 'z' && wifiPWD >= 'a') && !(wifiPWD <= 'Z' && wifiPWD >= 'A') && wifiPWD != ' ' && wifiPWD != '_' && !(wifiPWD <= '9' && wifiPWD >= '0')){
                            MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("无线网络密码组成"));
                            return;
                        }
                    }
                }
                
                
                //保存数据检测，保存无线的配置
                int type = JOptionPane.showConfirmDialog(null,ezSharePCFrame.bundle.getString("配置已修改是否保存"),ezSharePCFrame.bundle.getString("提示"),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
                if(type == JOptionPane.YES_OPTION ){
                    
                    //先用原密码登录，再写入新配置。
                    int bRet = EZShare.shareLogin(PWD);
                    if(bRet == 1){
                        boolean bRet1 = EZShare.shareConfig(jTextField_wifiName.getText(), jTextField_wifiPWD.getText(), Integer.valueOf((String) jComboBox_channel.getSelectedItem()), jTextField_PWD.getText());
                        // On success the baseline becomes the new values. Selecting index 0 moves
                        // back to the download view through jList_ClassValueChanged, which also
                        // logs out because a MAC is present.
                        if(bRet1 != false){
                            PWD = jTextField_PWD.getText();
                            wifiName = jTextField_wifiName.getText();
                            wifiPWD = jTextField_wifiPWD.getText();
                            channel = Integer.valueOf((String) jComboBox_channel.getSelectedItem());
                            WaitDlg wd = new WaitDlg(mainFrame,true, ezSharePCFrame.bundle.getString("卡片即将重启"));
                            jButton_ApplicationCardSet.setEnabled(false);
                            jList_Class.setSelectedIndex(0);
                        }
                        else{
                            // The login above succeeded, so the session is ended explicitly when
                            // the configuration call fails.
                            EZShare.shareLogout();
                            MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("卡片配置失败"));
                        }
                    }
                    else if(bRet == -2){ //重复登录
                        MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("主人已登录"));
                    }
                    else{
                        MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("卡片配置失败无法登录"));
                    }
                }
        }
    }//GEN-LAST:event_jButton_ApplicationCardSetActionPerformed

    private void jList_ClassMouseReleased(MouseEvent evt) {//GEN-FIRST:event_jList_ClassMouseReleased

    }//GEN-LAST:event_jList_ClassMouseReleased

    /**
     * Also runs for selections made in code (LoadData, closeVerify, a successful apply and the
     * revert below). The isVisible checks make a repeated event for the current view return
     * without re-showing it.
     */
    private void jList_ClassValueChanged(ListSelectionEvent evt) {//GEN-FIRST:event_jList_ClassValueChanged
        
        if(jList_Class.getSelectedIndex() == 1){//卡片设置

            if(!mainFrame.AllowOpr())
            {
                // Reverting to index 0 re-enters this method on the download branch, so a refused
                // switch lands back on the download view.
                jList_Class.setSelectedIndex(0);
                return;
            }
            
            // 如果已经登录，则切换到卡片设置时，首先退出登录 。
            EZShare.shareLogout();
            
            if (jPanel_CardSet.isVisible() == true)//已经是卡片视图设置了
                return;
            
            jPanel_Set.setVisible(true);

            String strTmpMac = mainFrame.strMac;

            // 没有设备Mac地址时不需要登录
            if (strTmpMac == null || strTmpMac.isEmpty())
            {
                showCardSet();
                return;
            }
            
            
            // Only the login pane is shown here; the card form stays hidden until Verify succeeds
            // and calls showCardSet.
            jPanel_DownloadSet.setVisible(false);
            jPasswordField.setText("");
            jPanel_Login.setVisible(true);
            jPasswordField.grabFocus();
        } else if (jList_Class.getSelectedIndex() == 0)
        { // 下载设置
            // This branch reads the MAC through GetMac(), while the card branch reads the strMac
            // field. A logout is issued only when a MAC is present.
            String strTmpMac = mainFrame.GetMac();
            if (strTmpMac != null && strTmpMac.isEmpty() == false)
            {
                EZShare.shareLogout();
            }
            
            // 表示为下载设置
            if (jPanel_DownloadSet.isVisible() == true) // 已经是下载视图设置了
                return;

            jPanel_Set.setVisible(true);
            jPanel_Login.setVisible(false);
            jPanel_CardSet.setVisible(false);
            jPanel_DownloadSet.setVisible(true);
        }
    }//GEN-LAST:event_jList_ClassValueChanged
    
    
    /**
     * Lets the user pick a folder and puts it into the field with backslashes turned into forward
     * slashes. For example, C:\Data\ez becomes "C:/Data/ez", and Apply is enabled unless that
     * equals downloadDir. It returns false only when the folder is not writable; cancelling the
     * dialog returns true and changes nothing.
     */
    private boolean modifyDownloadDir(){
        
        String strDownloadDir;
        String replace;
        File file;
        JFileChooser fileChooser = new JFileChooser();
        
        //选择文件夹
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        
        int result = fileChooser.showSaveDialog(this);
        if (result == JFileChooser.APPROVE_OPTION){
            //获取保存文件夹的名称
            strDownloadDir = fileChooser.getSelectedFile().getAbsolutePath();
            
            
            file = new File(strDownloadDir);
            // canWrite reports false for a missing folder or one without write permission; the
            // field then keeps its previous text.
            if (file.canWrite() == false)
            {
                MyJDialog alert = new MyJDialog(mainFrame, ezSharePCFrame.bundle.getString("设置的保存目录不可写入"));
                return false;
            }
            
            replace = strDownloadDir.replace("\\", "/");
            jTextField_downloadDir.setText(replace);
            if (replace.equals(downloadDir))
                jButton_Application.setEnabled(false);
            else
                jButton_Application.setEnabled(true);
        }
        
        
        
        return true;
    }
   
    /**
     * Restores auto-push state from the XML file and mirrors the flag into the check box. A
     * missing or unparsable file resets the flag and maxTime but leaves strLastFileName and PWD as
     * they were. Child elements are matched by name, unknown names are ignored, and a missing
     * child keeps the field's prior value.
     */
    public void loadAutoPush(String fileName){
        Element autoPush;
        File inputXml = new File(fileName);
        if(inputXml.exists() == false){
            this.autoPush = false;
            maxTime = 0;
            
            // The check box is reached through mainFrame.jPanel_ProductSet rather than this, so
            // mainFrame must already point at this panel.
            mainFrame.jPanel_ProductSet.jCheckBox_startPush.setSelected(this.autoPush);
            return;
        }
        
        SAXReader saxReader = new SAXReader();
        try {
            // This feature makes the parser reject any DOCTYPE. If the parser does not support it,
            // the SAXException is only logged and reading continues without it.
            saxReader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (SAXException ex) {
            Logger.getLogger(ProductSet.class.getName()).log(Level.SEVERE, null, ex);
        }
        Document document = null;
        try{
            document = saxReader.read(inputXml);
        } catch (DocumentException ex) {
            Logger.getLogger(ProductSet.class.getName()).log(Level.SEVERE, null, ex);
            //文件坏了，和没有文件一样
            this.autoPush = false;
            maxTime = 0;
            mainFrame.jPanel_ProductSet.jCheckBox_startPush.setSelected(this.autoPush);
            return;
        }
        // The root element's name is not checked; only its children are read.
        autoPush = document.getRootElement();
        
        
        int j = 0;
        Element auto;
        for(Iterator i = autoPush.elementIterator();i.hasNext();j++){
            auto = (Element)i.next();

            //自动推送开关
            if (auto.getName().equals("start")){
                String strAutoPush = "0";
                try {
                    // Values are URL-decoded because saveAutoPush URL-encodes them. If decoding
                    // throws, the default "0" stays in place.
                    strAutoPush = URLDecoder.decode(auto.getText(), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    Logger.getLogger(ProductSet.class.getName()).log(Level.SEVERE, null, ex);
                }
                // Only the exact text "1" turns push on; anything else, including an empty
                // element, turns it off.
                if (strAutoPush.equals("1"))
                    this.autoPush = true;
                else
                    this.autoPush = false;
            }else if (auto.getName().equals("maxTime")){

                //最近推送时间。
                String strMaxTime = "0";
                try {
                    strMaxTime = URLDecoder.decode(auto.getText(), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    Logger.getLogger(ProductSet.class.getName()).log(Level.SEVERE, null, ex);
                }
                // Text that is not a number makes Long.valueOf throw NumberFormatException, which
                // this method does not catch.
                maxTime = Long.valueOf(strMaxTime);
            
            } else if (auto.getName().equals("lastFile")){
                //最近推送的文件名称。
                try {
                    strLastFileName = URLDecoder.decode(auto.getText(), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    Logger.getLogger(ProductSet.class.getName()).log(Level.SEVERE, null, ex);
                }
            } else if (auto.getName().equals("admin"))
            {
                 try {
                    // The owner password is restored into the PWD baseline, the same field the
                    // device Apply handler later uses to log in.
                    PWD = URLDecoder.decode(auto.getText(), "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    Logger.getLogger(ProductSet.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        
                
        mainFrame.jPanel_ProductSet.jCheckBox_startPush.setSelected(this.autoPush);  
    }
    
    
    /**
     * Reads the saved download folder from the root element's text. A missing file, a parse error
     * or a decoding error leaves the downloadDir field unchanged, which LoadData relies on when it
     * tests for null.
     */
    public void loadDownloadDir(String fileName){
        Element downloadDir;
        File inputXml = new File(fileName);
        if(inputXml.exists() == false){
            return;
        }
        
        SAXReader saxReader = new SAXReader();
        try {
            saxReader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (SAXException ex) {
            Logger.getLogger(ProductSet.class.getName()).log(Level.SEVERE, null, ex);
        }
        Document document;
        try {
            document = saxReader.read(inputXml);
            // The local Element is also named downloadDir and hides the String field, which is why
            // the next assignment uses this.downloadDir.
            downloadDir = document.getRootElement();
            
            
            //下载目录。
            try {
                this.downloadDir = URLDecoder.decode(downloadDir.getText(), "UTF-8");
            } catch (UnsupportedEncodingException ex) {

            }
            
        } catch (DocumentException ex) {

        }
        
        
    }
    
    /**
     * FileWriter creates the file or truncates an existing one. The root element's text is the
     * URL-encoded field text, so the file holds only ASCII whatever the platform charset. For
     * example, "C:/My Docs" is stored as "C%3A%2FMy+Docs", and URLDecoder in loadDownloadDir turns
     * it back.
     */
    private boolean saveDownloadDir(String fileName){
        XMLWriter xmlWriter;
        Writer fileWriter;
        try{
            fileWriter = new FileWriter(fileName);
            xmlWriter = new XMLWriter(fileWriter);
        } catch(IOException e){
            return false;
        }
        
        Document document = DocumentHelper.createDocument();
        Element pushdir = document.addElement("downloadDir");
        
        String result;
        try {
            result = URLEncoder.encode(jTextField_downloadDir.getText(), "UTF-8");
            pushdir.setText(result);
        } catch (UnsupportedEncodingException ex) {
            return false;
        }
        
        try {
            xmlWriter.write(document);
            // Closing the XMLWriter flushes and closes the FileWriter under it. On a write error
            // the FileWriter is closed directly and any further error is ignored.
            xmlWriter.close();
        } catch (IOException ex) {
            try {
                fileWriter.close();
            } catch (IOException ex1) {
            }
            return false;
        }
        
        return true;
    }
    
        
    /**
     * Writes the four children that loadAutoPush looks for: start, maxTime, lastFile and admin.
     * start takes the check box state rather than autoPush, so callers update autoPush only after
     * a true result.
     */
    public boolean saveAutoPush(String fileName){
        //同步主人密码。
        XMLWriter xmlWriter;
        Writer fileWriter;
        try{
            fileWriter = new FileWriter(fileName);
            xmlWriter = new XMLWriter(fileWriter);
        } catch(IOException e){
            return false;
        }
        
        Document document = DocumentHelper.createDocument();
        Element autoPush = document.addElement("autoPush");
        Element start = autoPush.addElement("start");
        Element maxtime = autoPush.addElement("maxTime");
        Element lastfile = autoPush.addElement("lastFile");
        Element admin = autoPush.addElement("admin");
        
        String result;
        try {
            // The switch is stored as "1" or "0", the only forms loadAutoPush tells apart.
            result = URLEncoder.encode(String.valueOf(jCheckBox_startPush.isSelected() == true ? 1 : 0), "UTF-8");
            start.setText(result);
            
            result = URLEncoder.encode(String.valueOf(maxTime), "UTF-8");
            maxtime.setText(result);
            
            // A null name is stored as an empty element rather than as the text "null".
            if (strLastFileName == null)
                strLastFileName = "";
           
 
            result = URLEncoder.encode(String.valueOf(strLastFileName), "UTF-8");
            lastfile.setText(result);
            
            // String.valueOf on a null PWD yields the text "null", which loadAutoPush would read
            // back as the password.
            result = URLEncoder.encode(String.valueOf(PWD), "UTF-8");
            admin.setText(result);
        } catch (UnsupportedEncodingException ex) {
            return false;
        }
        
        try {
            xmlWriter.write(document);
            xmlWriter.close();
        } catch (IOException ex) {
            try {
                fileWriter.close();
            } catch (IOException ex1) {
            }
            return false;
        }
        
        return true;
    }
    
    /**
     * Exposed so closeVerify can select index 0 through mainFrame.jPanel_ProductSet.
     */
    public JList getClassList(){
        return jList_Class;
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton_Application;
    private JButton jButton_ApplicationCardSet;
    private JButton jButton_Browse;
    private JButton jButton_Cancel;
    private JButton jButton_OK;
    private JCheckBox jCheckBox_startPush;
    private JComboBox<String> jComboBox_channel;
    private JLabel jLabel1;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    /**
     * Public; this class only sets its colours and alignment and never sets its text.
     */
    public JLabel jLabel_PromptInfo;
    private JList<String> jList_Class;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel_CardSet;
    private JPanel jPanel_DownloadSet;
    private JPanel jPanel_Login;
    private JPanel jPanel_Prompt;
    /**
     * Public and created as a MyPanel; this class only gives it a border, a size and a layout.
     */
    public JPanel jPanel_PromptThumb;
    private JPanel jPanel_Set;
    private JPasswordField jPasswordField;
    private JScrollPane jScrollPane_Class;
    private JTextField jTextField_PWD;
    private JTextField jTextField_downloadDir;
    private JTextField jTextField_wifiName;
    private JTextField jTextField_wifiPWD;
    // End of variables declaration//GEN-END:variables

    
    //成员变量
    public String PWD;
    /**
     * wifiName, wifiPWD and channel, together with PWD, hold the last values read from or written
     * to the device. The comparison handlers measure the controls against them.
     */
    private String wifiName;
    private String wifiPWD;
    /**
     * Stays 0 until Verify sets it, so before a login any selected channel counts as a change.
     */
    private int channel;
    /**
     * The last auto-push flag read from or successfully written to the file. Apply compares the
     * check box against it to decide whether to persist.
     */
    public boolean autoPush;
    /**
     * Creation time of the newest file as given by EZUtil when push was turned on; 0 while push is
     * off or nothing is stored.
     */
    public long maxTime;
    /**
     * Newest file name recorded together with maxTime; saveAutoPush writes an empty element when
     * it is null.
     */
    public String  strLastFileName;
    /**
     * The last folder loaded or saved, and the value Apply is compared against. It is null only
     * inside LoadData, before the default is filled in.
     */
    public String downloadDir;
    
    //自定义变量
    private ezSharePCFrame mainFrame;
}
