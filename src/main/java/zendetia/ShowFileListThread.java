/*
 * Builds one page of the card's file grid for a CardPhoto view: Init records the request and waits
 * out any earlier page builder, then run fetches that page's files from the card, lays out
 * thumbnail tiles, fills the seven-slot pager and resizes the panels. Instances coordinate through
 * two CardPhoto fields: a running count, raised in Init and lowered when run ends, and a stop flag
 * that a build checks before and during layout. Each tile queues its thumbnail load on the frame's
 * poolShow, and clicking a tile, when showType is 0, fetches the full file list and opens the
 * preview.
 */
package zendetia;

import com.lz.share.EZFile;
import com.lz.share.EZShare;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * 显示一页文件：从卡上取得文件列表，排好缩略图和翻页栏
 *
 */
public class ShowFileListThread implements Runnable {

    private ezSharePCFrame mainFrame;
    private CardPhoto cp;
    private String folderDir;
    private int showType;
    private int pageID;
    private int photoNum;
    private int flag;

    public boolean Init(ezSharePCFrame mainFrame, CardPhoto cp, String folderDir, int showType, int pageID, int photoNum, int flag) {
        // Returns false before storing anything when an argument is missing or the page size is
        // not positive; page numbers below 1 become 1. Init has to run on the caller's thread
        // before run, since run lowers the count that Init raises.
        if (mainFrame == null || cp == null || folderDir == null || photoNum <= 0) {
            return false;
        }
        this.mainFrame = mainFrame;
        this.cp = cp;
        this.folderDir = folderDir;
        this.showType = showType;
        this.pageID = pageID < 1 ? 1 : pageID;
        this.photoNum = photoNum;
        this.flag = flag;
        //等待正在显示的线程结束
        while (cp.runShowFileListThreadCount > 0) {
            // The flag is set again on each pass until every earlier builder has lowered the
            // count; an interrupt returns false with the count unchanged.
            cp.stopShowFileListThread = true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException x) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // Cleared before this instance counts itself, so the stop meant for earlier builders does
        // not cancel this one.
        cp.stopShowFileListThread = false;
        cp.runShowFileListThreadCount++;
        return true;
    }

    @Override
    public void run() {
        try {
            ShowFileList();
        } finally {
            // Lowers the count even when building throws, so a later Init does not wait forever.
            cp.runShowFileListThreadCount--;
        }
    }

    private void ShowFileList() {
        List<EZFile> list = new ArrayList<EZFile>();
        EZShare.shareFiles(folderDir, showType, pageID, photoNum, flag, list);
        // A newer request arrived while the list was being fetched, so this page is dropped
        // without touching the view.
        if (cp.stopShowFileListThread) {
            return;
        }
        cp.listEZFile = list;
        // Rounds up: 25 files at 10 per page give 3 pages, and an empty folder still shows one
        // page.
        cp.nPageCounts = (cp.nFileCount + photoNum - 1) / photoNum;
        if (cp.nPageCounts < 1) {
            cp.nPageCounts = 1;
        }

        int colums = cp.colums;
        // A 30-pixel margin on each side plus 232 pixels per column: a 186-pixel tile and a
        // 46-pixel gap.
        int nWidth = 30 + 186 * colums + 46 * colums + 30;
        cp.jPanel_OnePage.removeAll();
        cp.jPanel_OnePage.setLayout(new AbsoluteLayout());
        int y = 20;
        for (int i = 0; i < list.size(); i++) {
            if (cp.stopShowFileListThread) {
                return;
            }
            // Tiles fill row by row, 232 pixels apart across and 210 down: with 5 columns, index 6
            // lands at (262, 230).
            int x = 30 + (i % colums) * (186 + 46);
            y = 20 + (i / colums) * (180 + 30);
            // The second argument is the file's position across all pages, which becomes the
            // preview's start index.
            cp.jPanel_OnePage.add(CreateThumb(list.get(i), (pageID - 1) * photoNum + i), new AbsoluteConstraints(x, y, 186, 180));
        }
        if (!list.isEmpty()) {
            // y held the top of the last row, and one more row step puts the pager under it, e.g.
            // 230 becomes 440; with no files the pager stays at 20.
            y += 180 + 30;
        }
        SetPager();
        cp.jPanel_MainPage.setVisible(true);
        cp.jPanel_OnePage.add(cp.jPanel_MainPage, new AbsoluteConstraints(0, y, nWidth, 65));
        cp.jPanel_OnePage.setPreferredSize(new Dimension(nWidth, y + 85));
        cp.jPanel_CardPhotoFile.setPreferredSize(new Dimension(46 + 186 * colums + 46 * colums + 46, y + 125));
        cp.jPanel_OnePage.revalidate();
        cp.jPanel_OnePage.repaint();
        cp.jPanel_CardPhotoFile.revalidate();
        // Each new page scrolls back to the top.
        cp.jScrollPane_CardPhotoFile.getVerticalScrollBar().setValue(0);
    }

    //一个文件的缩略图面板：0 标志、1 进度条、2 文件名、3 大小、4 缩略图、5 选择框
    private JPanel CreateThumb(final EZFile ezFile, final int nIndex) {
        JPanel jPanelThumb = new JPanel(new AbsoluteLayout());
        jPanelThumb.setBackground(new Color(255, 255, 255));

        JLabel jDownloadFlag = new JLabel();
        jDownloadFlag.setName("标志");
        jDownloadFlag.setVisible(false);

        JProgressBar jProgress = new JProgressBar(0, 100);
        jProgress.setName("进度条");
        jProgress.setBackground(new Color(153, 153, 255));
        jProgress.setForeground(new Color(204, 255, 0));
        jProgress.setBorder(null);
        jProgress.setVisible(false);

        JLabel jLabelName = new JLabel(ezFile.getName());
        jLabelName.setName("文件名");
        jLabelName.setToolTipText(ezFile.getName());

        JLabel jLabelSize = new JLabel(mainFrame.jPanel_DownloadMng.formatSize(ezFile.getSize()));
        jLabelSize.setName("大小");
        jLabelSize.setForeground(new Color(102, 102, 102));

        MyPanel jThumb = new MyPanel();
        jThumb.setName("缩略图");
        jThumb.setBackground(new Color(255, 255, 255));
        jThumb.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(250, 180, 9)));
        jThumb.setIcon(new ImageIcon(getClass().getResource("/res/pic_loading.gif")).getImage());
        // Only showType 0 gets the hand cursor and click-to-preview.
        if (showType == 0) {
            jThumb.setCursor(new Cursor(Cursor.HAND_CURSOR));
            jThumb.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent evt) {
                    if (SwingUtilities.isLeftMouseButton(evt)) {
                        ShowPreView(ezFile, nIndex);
                    }
                }
            });
        }

        JCheckBox jCheckBox = new JCheckBox();
        jCheckBox.setBackground(new Color(255, 255, 255));

        jPanelThumb.add(jDownloadFlag, new AbsoluteConstraints(162, 4, 20, 20));
        jPanelThumb.add(jProgress, new AbsoluteConstraints(8, 124, 170, 10));
        jPanelThumb.add(jLabelName, new AbsoluteConstraints(24, 142, 162, 20));
        jPanelThumb.add(jLabelSize, new AbsoluteConstraints(24, 162, 162, 18));
        jPanelThumb.add(jThumb, new AbsoluteConstraints(0, 0, 186, 140));
        jPanelThumb.add(jCheckBox, new AbsoluteConstraints(0, 142, 22, 20));

        // The file's image URL, the progress bar and the flag label, both still hidden, go to
        // cp.UpdateThumbProgress.
        cp.UpdateThumbProgress(ezFile.getImgURL(), jProgress, jDownloadFlag);

        // The loading animation stays until the pooled ShowThumbThread loads the thumbnail into
        // jThumb.
        ShowThumbThread SIThread = new ShowThumbThread();
        SIThread.Init(true, ezFile.getThumbURL(), jThumb, null);
        mainFrame.poolShow.execute(SIThread);
        return jPanelThumb;
    }

    //翻页栏：第一页、最后三页，中间显示当前页附近，其余用...表示
    private void SetPager() {
        int nPages = cp.nPageCounts;
        int nCur = pageID;
        String[] texts = new String[7];
        // Seven pages or fewer list every number and hide the unused labels.
        if (nPages <= 7) {
            for (int i = 0; i < 7; i++) {
                texts[i] = i < nPages ? String.valueOf(i + 1) : null;
            }
        } else {
            texts[0] = "1";
            // Examples with 20 pages: page 2 shows 1 2 3 ... 18 19 20, page 10 shows 1 ... 10 ...
            // 18 19 20, and page 17 shows 1 ... 16 17 18 19 20.
            if (nCur <= 3) {
                texts[1] = "2";
                texts[2] = "3";
                texts[3] = "...";
            } else if (nCur >= nPages - 4) {
                texts[1] = "...";
                texts[2] = String.valueOf(nPages - 4);
                texts[3] = String.valueOf(nPages - 3);
            } else {
                texts[1] = "...";
                texts[2] = String.valueOf(nCur);
                texts[3] = "...";
            }
            texts[4] = String.valueOf(nPages - 2);
            texts[5] = String.valueOf(nPages - 1);
            texts[6] = String.valueOf(nPages);
        }
        JLabel[] labels = {cp.jLabel_Page1, cp.jLabel_Page2, cp.jLabel_Page3, cp.jLabel_Page4,
            cp.jLabel_Page5, cp.jLabel_Page6, cp.jLabel_Page7};
        for (int i = 0; i < 7; i++) {
            labels[i].setVisible(texts[i] != null);
            if (texts[i] == null) {
                continue;
            }
            labels[i].setText(texts[i]);
            labels[i].setBorder(null);
            // The current page is drawn black and the others teal; comparing by text means "..."
            // is never highlighted.
            labels[i].setForeground(texts[i].equals(String.valueOf(nCur)) ? Color.black : new Color(0, 102, 102));
        }
        cp.jLabel_PrePage.setEnabled(nCur > 1);
        cp.jLabel_NextPage.setEnabled(nCur < nPages);
    }

    //点击缩略图，打开预览
    private void ShowPreView(EZFile ezFile, int nIndex) {
        // Does nothing when the frame refuses operations or the earlier preview thread in
        // mainFrame.t2 is still running.
        if (!mainFrame.AllowOpr()) {
            return;
        }
        if (mainFrame.t2 != null && mainFrame.t2.isAlive()) {
            return;
        }
        List<EZFile> listAll = new ArrayList<EZFile>();
        // Fetches the whole folder as one page of nFileCount entries so the preview can step
        // through every file; the index is clamped in case the list comes back shorter.
        EZShare.shareFiles(folderDir, showType, 1, Math.max(cp.nFileCount, 1), 0, listAll);
        if (listAll.isEmpty()) {
            return;
        }
        cp.listPreThumbsEZFile = listAll;
        cp.picPreIndex = Math.min(nIndex, listAll.size() - 1);
        cp.lastPre = 0;
        cp.jLabel_PreFileName.setText(ezFile.getName());
        cp.jPanel_ThumbView.setVisible(false);
        cp.jPanel_PicPreView.setVisible(true);
        // RAW files go to cp.ShowRAW instead of a preview thread.
        if (EZShare.isRAW(ezFile.getName())) {
            cp.ShowRAW();
            return;
        }
        ShowPreViewThread showPreViewThread = new ShowPreViewThread();
        showPreViewThread.Init(ezFile, cp);
        mainFrame.t2 = new Thread(showPreViewThread);
        mainFrame.t2.start();
    }
}
