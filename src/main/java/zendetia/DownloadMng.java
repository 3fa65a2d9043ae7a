/*
 * Shows downloads as two tables behind a CardLayout, switched by a two-entry list on the left
 * whose labels carry each table's row count. Each table has visible columns plus hidden zero-width
 * columns holding paths, times, byte counts and status codes, and these hidden values drive
 * duplicate checks, status changes and the slideshow. Right-click menus pause, resume or delete
 * rows, or open the slideshow, and each such change calls SaveData, which writes both tables to
 * one XML file per card; LoadData rebuilds the tables from that file. Deleting coordinates with
 * the download thread through its nDeleteFlag and nContinuePos fields.
 */
package zendetia;

import com.lz.share.EZShare;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

/**
 * 下载管理：正在下载和下载完成两个列表
 *
 */
public class DownloadMng extends JPanel {

    /**
     * Set after construction through setMainFrame; SaveData and FitTableColumns check it for null,
     * but DataFile, LoadData and DeleteDownloading read its fields directly.
     */
    public ezSharePCFrame mainFrame;
    public LocalPreView localPreView;    //本地照片幻灯片窗口，null表示未打开

    public DownloadMng() {
        initComponents();
    }

    public void setMainFrame(ezSharePCFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public JTable GetDownloadinglist() {
        return jTable_DownloadingList;
    }

    private void initComponents() {
        jScrollPane_Class = new JScrollPane();
        jList_DownloadClass = new JList();
        jPanel_Prompt = new JPanel();
        jPanel_PromptThumb = new MyPanel();
        jLabel_PromptInfo = new JLabel();
        jPanel_List = new JPanel();
        jScrollPane_Downloading = new JScrollPane();
        jScrollPane_Downloaded = new JScrollPane();

        setBackground(new Color(255, 255, 255));

        DefaultListModel listModel = new DefaultListModel();
        // Both labels start at zero; UpdateClassList rewrites them with the real row counts after
        // loads and deletions.
        listModel.addElement(String.format(ezSharePCFrame.bundle.getString("正在下载(数)"), 0));
        listModel.addElement(String.format(ezSharePCFrame.bundle.getString("下载完成(数)"), 0));
        jList_DownloadClass.setModel(listModel);
        jList_DownloadClass.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList_DownloadClass.setFixedCellHeight(30);
        jList_DownloadClass.setSelectionBackground(new Color(250, 210, 155));
        // Index 0 is selected before the listener is attached, so no event fires here, and the
        // downloading card, added first to the CardLayout, shows by default.
        jList_DownloadClass.setSelectedIndex(0);
        jList_DownloadClass.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                jList_DownloadClassValueChanged(evt);
            }
        });
        jScrollPane_Class.setBorder(null);
        jScrollPane_Class.setViewportView(jList_DownloadClass);

        jPanel_Prompt.setBackground(new Color(255, 255, 255));
        jPanel_Prompt.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 1, new Color(204, 204, 204)));
        jPanel_PromptThumb.setBackground(new Color(255, 255, 255));
        jPanel_PromptThumb.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(255, 153, 0)), BorderFactory.createLineBorder(new Color(252, 229, 204), 4)));
        jLabel_PromptInfo.setForeground(new Color(0, 102, 102));
        jLabel_PromptInfo.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel_PromptInfo.setVerticalAlignment(SwingConstants.TOP);

        GroupLayout jPanel_PromptLayout = new GroupLayout(jPanel_Prompt);
        jPanel_Prompt.setLayout(jPanel_PromptLayout);
        jPanel_PromptLayout.setHorizontalGroup(
                jPanel_PromptLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_PromptLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel_PromptLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(jPanel_PromptThumb, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)
                                        .addComponent(jLabel_PromptInfo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );
        jPanel_PromptLayout.setVerticalGroup(
                jPanel_PromptLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_PromptLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jPanel_PromptThumb, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(jLabel_PromptInfo, GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE))
        );

        //正在下载：0状态图 1类型图 2名称 3大小 4进度 5剩余时间 6速度 7状态 8缩略图地址 9文件地址
        //10保存地址 11创建时间 12加入时间 13总字节数 14已下载字节数 15文件类型
        jTable_DownloadingList = CreateTable(new String[]{"状态", "类型", "名称", "大小", "进度", "剩余时间", "速度"}, 16);
        jTable_DownloadingList.setDefaultRenderer(Object.class, new DownloadingTableCellRenderer());
        jTable_DownloadingList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                jTable_DownloadingListMouseReleased(evt);
            }
        });
        jScrollPane_Downloading.setViewportView(jTable_DownloadingList);

        //下载完成：0状态图 1类型图 2名称 3大小 4完成时间 5状态 6缩略图地址 7文件地址 8保存地址
        //9创建时间 10字节数 11文件类型
        jTable_DownloadedList = CreateTable(new String[]{"状态", "类型", "名称", "大小", "完成时间"}, 12);
        jTable_DownloadedList.setDefaultRenderer(Object.class, new DownloadedTableCellRenderer());
        jTable_DownloadedList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // A left double-click opens the slideshow at the selected row; the right button is
                // handled on release below.
                if (SwingUtilities.isLeftMouseButton(evt) && evt.getClickCount() == 2) {
                    ShowLocalPreView();
                }
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jTable_DownloadedListMouseReleased(evt);
            }
        });
        jScrollPane_Downloaded.setViewportView(jTable_DownloadedList);

        jPanel_List.setLayout(new CardLayout());
        jPanel_List.add(jScrollPane_Downloading, "downloading");
        jPanel_List.add(jScrollPane_Downloaded, "downloaded");

        JPanel jPanel_Left = new JPanel(new BorderLayout());
        jPanel_Left.setBackground(new Color(255, 255, 255));
        jPanel_Left.setPreferredSize(new Dimension(220, 400));
        jPanel_Left.add(jScrollPane_Class, BorderLayout.CENTER);
        jPanel_Left.add(jPanel_Prompt, BorderLayout.SOUTH);
        jPanel_Prompt.setPreferredSize(new Dimension(220, 215));

        setLayout(new BorderLayout());
        add(jPanel_Left, BorderLayout.WEST);
        add(jPanel_List, BorderLayout.CENTER);
    }

    /**
     * Builds a read-only table whose first headerKeys.length headers come from the resource bundle
     * and whose remaining headers are empty. AUTO_RESIZE_OFF keeps the exact widths
     * FitTableColumns sets instead of stretching columns to fit.
     */
    private JTable CreateTable(String[] headerKeys, int nColumns) {
        String[] headers = new String[nColumns];
        for (int i = 0; i < nColumns; i++) {
            headers[i] = i < headerKeys.length ? ezSharePCFrame.bundle.getString(headerKeys[i]) : "";
        }
        JTable table = new JTable(new DefaultTableModel(headers, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        table.setRowHeight(28);
        table.setShowVerticalLines(false);
        table.getTableHeader().setReorderingAllowed(false);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setFillsViewportHeight(true);
        table.setBackground(new Color(255, 255, 255));
        return table;
    }

    //调整列宽，nType：0正在下载，1下载完成；隐藏的列宽度为0
    public void FitTableColumns(JTable table, int nType) {
        // The name column is listed as 0 so it adds nothing to the fixed total and gets whatever
        // width is left.
        int[] widths = nType == 0 ? new int[]{30, 30, 0, 90, 130, 100, 100} : new int[]{30, 30, 0, 90, 160};
        // The table's space is the frame width minus 240; the left panel alone is 220 pixels wide.
        int nWidth = (mainFrame == null ? getWidth() : mainFrame.getWidth()) - 240;
        int nFixed = 0;
        for (int w : widths) {
            nFixed += w;
        }
        // Example with a 1000-pixel frame: 760 available; the downloading columns fix 480, leaving
        // 280 for the name, and the downloaded columns fix 310, leaving 450. Narrow frames still
        // give the name 150, and the table scrolls sideways.
        widths[2] = Math.max(150, nWidth - nFixed);
        for (int i = 0; i < table.getColumnCount(); i++) {
            TableColumn column = table.getColumnModel().getColumn(i);
            // Columns past the width list, the hidden data columns, get 0; setting min and max as
            // well stops the user dragging them open.
            int w = i < widths.length ? widths[i] : 0;
            column.setMinWidth(w);
            column.setMaxWidth(w);
            column.setPreferredWidth(w);
        }
    }

    /**
     * Uses binary units: 500 gives "500 B", 1536 gives "1.50 KB"; every size of 1 GB or more
     * prints in GB.
     */
    public String formatSize(double size) {
        if (size < 1024) {
            return String.format("%.0f B", size);
        } else if (size < 1024 * 1024) {
            return String.format("%.2f KB", size / 1024);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format("%.2f MB", size / (1024 * 1024));
        }
        return String.format("%.2f GB", size / (1024 * 1024 * 1024));
    }

    //正在下载列表里是否已有保存到同一路径、同样大小的文件
    public boolean inDownloadingList(String path, Double size) {
        DefaultTableModel tableModel = (DefaultTableModel) jTable_DownloadingList.getModel();
        for (int i = 0; i < tableModel.getRowCount(); i++) {
            // Column 10 holds the save path and column 13 the total byte count; toString then
            // parsing works whether the cell holds a number or the text LoadData read back, e.g.
            // "2048.0" matches 2048.0.
            if (path.equals(tableModel.getValueAt(i, 10))
                    && size.equals(Double.valueOf(tableModel.getValueAt(i, 13).toString()))) {
                return true;
            }
        }
        return false;
    }

    private void jList_DownloadClassValueChanged(ListSelectionEvent evt) {
        int nSelect = jList_DownloadClass.getSelectedIndex();
        // The list reports -1 while its selection is cleared; that event is ignored.
        if (nSelect < 0) {
            return;
        }
        ((CardLayout) jPanel_List.getLayout()).show(jPanel_List, nSelect == 0 ? "downloading" : "downloaded");
        if (mainFrame != null) {
            // The chosen card is also recorded on the frame.
            mainFrame.r_DownMngTab_ShowType = nSelect;
        }
    }

    /**
     * Formats the bundle patterns with each table's current row count; it has to run after rows
     * are added or removed, or the labels show old counts.
     */
    private void UpdateClassList() {
        DefaultListModel tableClassModel = (DefaultListModel) jList_DownloadClass.getModel();
        tableClassModel.set(0, String.format(ezSharePCFrame.bundle.getString("正在下载(数)"), jTable_DownloadingList.getRowCount()));
        tableClassModel.set(1, String.format(ezSharePCFrame.bundle.getString("下载完成(数)"), jTable_DownloadedList.getRowCount()));
    }

    //右键菜单：暂停、继续、删除
    private void jTable_DownloadingListMouseReleased(MouseEvent evt) {
        // Acts on the popup trigger or on any right-button release, so the menu appears whether
        // the platform marks the press or the release as the trigger.
        if (!evt.isPopupTrigger() && !SwingUtilities.isRightMouseButton(evt)) {
            return;
        }
        int nRow = jTable_DownloadingList.rowAtPoint(evt.getPoint());
        if (nRow < 0) {
            return;
        }
        // An existing multi-row selection is kept when the click lands inside it; otherwise only
        // the clicked row is selected, so menu actions apply to the visible selection.
        if (!jTable_DownloadingList.isRowSelected(nRow)) {
            jTable_DownloadingList.setRowSelectionInterval(nRow, nRow);
        }
        JPopupMenu menu = new JPopupMenu();
        JMenuItem pause = new JMenuItem(ezSharePCFrame.bundle.getString("暂停"));
        pause.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SetStatus(jTable_DownloadingList.getSelectedRows(), "0");
            }
        });
        JMenuItem resume = new JMenuItem(ezSharePCFrame.bundle.getString("继续"));
        resume.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SetStatus(jTable_DownloadingList.getSelectedRows(), "2");
            }
        });
        JMenuItem delete = new JMenuItem(ezSharePCFrame.bundle.getString("删除"));
        delete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DeleteDownloading(jTable_DownloadingList.getSelectedRows());
            }
        });
        menu.add(pause);
        menu.add(resume);
        menu.addSeparator();
        menu.add(delete);
        menu.show(jTable_DownloadingList, evt.getX(), evt.getY());
    }

    //右键菜单：播放幻灯片
    private void jTable_DownloadedListMouseReleased(MouseEvent evt) {
        if (!evt.isPopupTrigger() && !SwingUtilities.isRightMouseButton(evt)) {
            return;
        }
        int nRow = jTable_DownloadedList.rowAtPoint(evt.getPoint());
        if (nRow < 0) {
            return;
        }
        if (!jTable_DownloadedList.isRowSelected(nRow)) {
            jTable_DownloadedList.setRowSelectionInterval(nRow, nRow);
        }
        JPopupMenu menu = new JPopupMenu();
        JMenuItem play = new JMenuItem(ezSharePCFrame.bundle.getString("播放幻灯片"));
        play.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ShowLocalPreView();
            }
        });
        menu.add(play);
        menu.show(jTable_DownloadedList, evt.getX(), evt.getY());
    }

    //暂停"0"，继续"2"（等待）；丢失、失败的文件不变
    public void SetStatus(int[] rows, String strStatus) {
        DefaultTableModel tableModel = (DefaultTableModel) jTable_DownloadingList.getModel();
        for (int nRow : rows) {
            String strOld = (String) tableModel.getValueAt(nRow, 7);
            // Column 7 holds the status code. Pausing changes only rows that are downloading (1)
            // or waiting (2); resuming changes only paused (0) or wififailed (5) rows, putting
            // them back to waiting. E.g. resuming a row in state 3 leaves it as it is.
            boolean bPause = strStatus.equals("0") && (strOld.equals("1") || strOld.equals("2"));
            boolean bResume = strStatus.equals("2") && (strOld.equals("0") || strOld.equals("5"));
            if (bPause || bResume) {
                tableModel.setValueAt(strStatus, nRow, 7);
                // Column 0's icon is rebuilt so it matches the new code.
                tableModel.setValueAt(StatusImage(strStatus), nRow, 0);
            }
        }
        // Saves even when no row changed.
        SaveData();
    }

    //删除正在下载的文件：先让下载线程停在安全位置，删除后从第一行继续
    public void DeleteDownloading(int[] rows) {
        DefaultTableModel tableModel = (DefaultTableModel) jTable_DownloadingList.getModel();
        DownloadThread downThread = mainFrame.downThread;
        if (downThread != null) {
            // Raises the flag and polls every 100 ms until the download thread sets it to 2; the
            // wait also ends when the thread in mainFrame.td has finished or this thread is
            // interrupted.
            downThread.nDeleteFlag = 1;
            while (mainFrame.td != null && mainFrame.td.isAlive() && downThread.nDeleteFlag != 2) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException x) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        // Removes from the highest index down, because getSelectedRows is ascending and each
        // removal shifts later rows: for rows {1, 3}, removing 1 first would turn the old row 3
        // into row 2.
        for (int i = rows.length - 1; i >= 0; i--) {
            tableModel.removeRow(rows[i]);
        }
        if (downThread != null) {
            // Row indices have changed, so the thread is sent back to the first row and the flag
            // is lowered, letting it continue.
            downThread.nContinuePos = 0;
            downThread.nDeleteFlag = 0;
        }
        UpdateClassList();
        SaveData();
    }

    //打开本地照片幻灯片，从选中的照片开始
    public void ShowLocalPreView() {
        int nRow = jTable_DownloadedList.getSelectedRow();
        if (nRow < 0) {
            return;
        }
        // Column 8 holds the local save path.
        String strFile = (String) jTable_DownloadedList.getValueAt(nRow, 8);
        // The slideshow window is built and started as a thread once, then reused on later calls;
        // setDM hands it this panel.
        if (localPreView == null) {
            localPreView = new LocalPreView();
            localPreView.setDM(this);
            new Thread(localPreView).start();
        }
        localPreView.showPhoto(strFile, nRow);
        localPreView.setVisible(true);
        localPreView.toFront();
    }

    /**
     * Parses the status text as an index into the icon names: 0 pause, 1 downloading, 2 wait, 3
     * card file lost, 4 file creation failed, 5 wififailed; text outside 0 to 5 throws.
     */
    private Image StatusImage(String strStatus) {
        String[] images = {"download_pause", "downloading_ing", "download_wait", "download_cardfilelose",
            "download_createfilefailed", "wififailed"};
        return new ImageIcon(getClass().getResource("/res/" + images[Integer.parseInt(strStatus)] + ".png")).getImage();
    }

    private Image TypeImage(String strFileName) {
        // RAW is checked first, then video; any other name gets icon 2.
        String strType = EZShare.isRAW(strFileName) ? "1" : EZShare.isVideo(strFileName) ? "3" : "2";
        return new ImageIcon(getClass().getResource("/res/download_type" + strType + ".png")).getImage();
    }

    private String DataFile() {
        // The bundle entry is a format pattern filled with strProgramPath and strMac, so each
        // strMac value has its own list file.
        return String.format(ezSharePCFrame.bundle.getString("DOWNLOADLISTXML"), mainFrame.strProgramPath, mainFrame.strMac);
    }

    //保存两个列表（每张卡一个文件）
    public synchronized void SaveData() {
        // Synchronized so two saves never write the same file at once; returns early until both
        // strProgramPath and strMac are set, since DataFile needs them.
        if (mainFrame == null || mainFrame.strProgramPath == null || mainFrame.strProgramPath.isEmpty()
                || mainFrame.strMac == null || mainFrame.strMac.isEmpty()) {
            return;
        }
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("downloadList");
        SaveTable(root.addElement("downloading"), jTable_DownloadingList);
        SaveTable(root.addElement("downloaded"), jTable_DownloadedList);
        // try-with-resources closes the FileWriter; write errors are only logged.
        try (FileWriter fileWriter = new FileWriter(DataFile())) {
            XMLWriter xmlWriter = new XMLWriter(fileWriter);
            xmlWriter.write(document);
            xmlWriter.close();
        } catch (IOException ex) {
            Logger.getLogger(DownloadMng.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void SaveTable(Element parent, JTable table) {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        for (int i = 0; i < model.getRowCount(); i++) {
            Element row = parent.addElement("file");
            // Starts at column 2 because columns 0 and 1 hold icons, which LoadData rebuilds; each
            // cell becomes an element c2, c3, and so on, so its column index survives the round
            // trip.
            for (int j = 2; j < model.getColumnCount(); j++) {
                Object value = model.getValueAt(i, j);
                try {
                    // URL-encoding reduces any text to plain characters, e.g. a space becomes "+",
                    // and a null cell becomes an empty string; LoadRow decodes it.
                    row.addElement("c" + j).setText(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException ex) {
                    Logger.getLogger(DownloadMng.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    //读取这张卡的两个列表，重建状态图和类型图；中断的下载重新等待
    public void LoadData() {
        DefaultTableModel downloadingModel = (DefaultTableModel) jTable_DownloadingList.getModel();
        DefaultTableModel downloadedModel = (DefaultTableModel) jTable_DownloadedList.getModel();
        // Both tables are cleared first, so when the file is missing they stay empty.
        downloadingModel.setRowCount(0);
        downloadedModel.setRowCount(0);
        File inputXml = mainFrame.strMac == null ? null : new File(DataFile());
        if (inputXml != null && inputXml.exists()) {
            SAXReader saxReader = new SAXReader();
            try {
                // Rejects any DOCTYPE, so the file cannot declare entities; setFeature throws
                // SAXException when the parser lacks the feature, and the catch below logs it.
                saxReader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                Element root = saxReader.read(inputXml).getRootElement();
                for (Iterator it = root.element("downloading").elementIterator(); it.hasNext();) {
                    Object[] row = LoadRow((Element) it.next(), 16);
                    String strStatus = (String) row[7];
                    // A row saved as downloading (1) is loaded as waiting (2).
                    if (strStatus.equals("1")) {
                        strStatus = "2";
                    }
                    row[7] = strStatus.intern();
                    row[0] = StatusImage((String) row[7]);
                    row[1] = TypeImage((String) row[2]);
                    // The icon columns are rebuilt from the status and file name, and progress in
                    // column 4 turns back into an Integer, since saving kept only its text.
                    row[4] = Integer.valueOf((String) row[4]);
                    downloadingModel.addRow(row);
                }
                for (Iterator it = root.element("downloaded").elementIterator(); it.hasNext();) {
                    Object[] row = LoadRow((Element) it.next(), 12);
                    String strStatus = (String) row[5];
                    // Downloaded rows map status 3 and 4 to the lost-file icons and any other
                    // status to the finished icon, with names chosen here instead of by
                    // StatusImage.
                    String strImage = strStatus.equals("3") ? "download_cardfilelose"
                            : strStatus.equals("4") ? "download_diskfilelose" : "download_ok";
                    row[0] = new ImageIcon(getClass().getResource("/res/" + strImage + ".png")).getImage();
                    row[1] = TypeImage((String) row[2]);
                    downloadedModel.addRow(row);
                }
            } catch (DocumentException ex) {
                Logger.getLogger(DownloadMng.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SAXException ex) {
                Logger.getLogger(DownloadMng.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // Counts and column widths are refreshed even when no file was read.
        UpdateClassList();
        FitTableColumns(jTable_DownloadingList, 0);
        FitTableColumns(jTable_DownloadedList, 1);
    }

    /**
     * Leaves columns 0 and 1 null for the caller to fill; a missing c element or a decoding
     * failure gives an empty string, so files with fewer columns still load.
     */
    private Object[] LoadRow(Element file, int nColumns) {
        Object[] row = new Object[nColumns];
        for (int j = 2; j < nColumns; j++) {
            Element cell = file.element("c" + j);
            try {
                row[j] = cell == null ? "" : URLDecoder.decode(cell.getText(), "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                row[j] = "";
            }
        }
        return row;
    }

    public JList jList_DownloadClass;
    public JTable jTable_DownloadingList;
    public JTable jTable_DownloadedList;
    public JPanel jPanel_PromptThumb;
    public JLabel jLabel_PromptInfo;
    private JScrollPane jScrollPane_Class;
    private JPanel jPanel_Prompt;
    private JPanel jPanel_List;
    private JScrollPane jScrollPane_Downloading;
    private JScrollPane jScrollPane_Downloaded;
}
