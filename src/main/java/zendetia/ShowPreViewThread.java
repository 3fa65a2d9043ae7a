/*
 * Opens a large preview of one photo and fills the five-slot thumbnail strip of a CardPhoto around
 * it. Init stores the file and the CardPhoto and sizes the preview panes, so it must be called
 * before run. The run method finds the photo's position in cp.listPreThumbsEZFile and writes
 * cp.picPreIndex and cp.picPreThumbsLeftIndex. It highlights the matching slot and works out the
 * page of five that holds the photo. It then submits one ShowThumbThread per filled slot to
 * mainFrame.poolPreThumbs and clears the unused slots. Finally it shows the photo and sets the
 * navigation buttons from the new indexes.
 */
package zendetia;

import com.lz.share.EZFile;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;

public class ShowPreViewThread implements Runnable {


    private EZFile prePhotoEZfile;
    private CardPhoto cp;

    public void Init(EZFile f, CardPhoto cp) {
        this.prePhotoEZfile = f;
        this.cp = cp;
        // A three-column layout gets 760 px wide panes and any other column count gets 800; both
        // are 600 px high.
        if (cp.colums == 3) {
            cp.jScrollPane_Pre.setPreferredSize(new Dimension(760, 600));
            cp.jPanel_Pre.setPreferredSize(new Dimension(760, 600));
            cp.jPanel_PicPre.setPreferredSize(new Dimension(760, 600));
            cp.jScrollPane_PicPre.setPreferredSize(new Dimension(760, 600));
        } else {
            cp.jScrollPane_Pre.setPreferredSize(new Dimension(800, 600));
            cp.jPanel_Pre.setPreferredSize(new Dimension(800, 600));
            cp.jPanel_PicPre.setPreferredSize(new Dimension(800, 600));
            cp.jScrollPane_PicPre.setPreferredSize(new Dimension(800, 600));
        }
    }

    @Override
    public void run() {
        //找到当前预览图片的位置
        for (int m = 0; m < cp.listPreThumbsEZFile.size(); m++) {
            if (cp.listPreThumbsEZFile.get(m).getName().equals(prePhotoEZfile.getName())) {
                cp.picPreIndex = m;
            }
        }
        //设置缩略图框框
        cp.jLabel_Thumb1.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250, 180, 9)));
        cp.jLabel_Thumb2.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250, 180, 9)));
        cp.jLabel_Thumb3.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250, 180, 9)));
        cp.jLabel_Thumb4.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250, 180, 9)));
        cp.jLabel_Thumb5.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(250, 180, 9)));
        // (index + 1) % 5 picks the slot, with remainder 0 meaning the fifth. For example, index 7
        // gives 8 % 5 = 3, so Thumb3 is highlighted and the left index becomes 7 - 2 = 5.
        if ((cp.picPreIndex + 1) % 5 == 1) {
            cp.jLabel_Thumb1.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color(255, 153, 0)));
            cp.picPreThumbsLeftIndex = cp.picPreIndex;
        }
        if ((cp.picPreIndex + 1) % 5 == 2) {
            cp.jLabel_Thumb2.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color(255, 153, 0)));
            cp.picPreThumbsLeftIndex = cp.picPreIndex - 1;
        }
        if ((cp.picPreIndex + 1) % 5 == 3) {
            cp.jLabel_Thumb3.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color(255, 153, 0)));
            cp.picPreThumbsLeftIndex = cp.picPreIndex - 2;
        }
        if ((cp.picPreIndex + 1) % 5 == 4) {
            cp.jLabel_Thumb4.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color(255, 153, 0)));
            cp.picPreThumbsLeftIndex = cp.picPreIndex - 3;
        }
        if ((cp.picPreIndex + 1) % 5 == 0) {
            cp.jLabel_Thumb5.setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, new Color(255, 153, 0)));
            cp.picPreThumbsLeftIndex = cp.picPreIndex - 4;
        }
        cp.jLabel_Thumb1.validate();
        cp.jLabel_Thumb2.validate();
        cp.jLabel_Thumb3.validate();
        cp.jLabel_Thumb4.validate();
        cp.jLabel_Thumb5.validate();
        // This is a ceiling of (index + 1) / 5 on a 1-based page. Index 7 gives 8 / 5 + 1 = 2, and
        // index 9 gives 10 / 5 = 2. Either way nStart = 5, which equals picPreThumbsLeftIndex.
        int nPage = 1;
        if ((cp.picPreIndex + 1) % 5 > 0) {
            nPage = (cp.picPreIndex + 1) / 5 + 1;
        } else {
            nPage = (cp.picPreIndex + 1) / 5;
        }
        String strThumbURL1 = null, strThumbURL2 = null, strThumbURL3 = null, strThumbURL4 = null, strThumbURL5 = null;


        // An empty list clears all five icons and returns before the large preview and the buttons
        // are touched.
        if (cp.listPreThumbsEZFile.isEmpty()) {
            ((MyPanel) cp.jLabel_Thumb1).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb2).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb3).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb4).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb5).setIcon(null);
            return;
        }
        int nStart = (nPage - 1) * 5;
        // When a slot is past the end of the list, that slot and every later one are blanked. Each
        // thumbnail loads on the pool with a null CardPhoto, so its URL is fixed here when the
        // task is queued.
        if (nStart < cp.listPreThumbsEZFile.size()) {
            strThumbURL1 = cp.listPreThumbsEZFile.get(nStart).getThumbURL();
            ShowThumbThread SIThread = new ShowThumbThread();
            SIThread.Init(true, strThumbURL1, (MyPanel) (cp.jLabel_Thumb1), null);
            Thread t1 = new Thread(SIThread);
            cp.mainFrame.poolPreThumbs.execute(t1);
        } else {
            ((MyPanel) cp.jLabel_Thumb1).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb2).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb3).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb4).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb5).setIcon(null);
        }
        if (nStart + 1 < cp.listPreThumbsEZFile.size()) {
            strThumbURL2 = cp.listPreThumbsEZFile.get(nStart + 1).getThumbURL();
            ShowThumbThread SIThread = new ShowThumbThread();
            SIThread.Init(true, strThumbURL2, (MyPanel) (cp.jLabel_Thumb2), null);
            Thread t1 = new Thread(SIThread);
            cp.mainFrame.poolPreThumbs.execute(t1);
        } else {
            ((MyPanel) cp.jLabel_Thumb2).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb3).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb4).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb5).setIcon(null);

        }
        if (nStart + 2 < cp.listPreThumbsEZFile.size()) {
            strThumbURL3 = cp.listPreThumbsEZFile.get(nStart + 2).getThumbURL();
            ShowThumbThread SIThread = new ShowThumbThread();
            SIThread.Init(true, strThumbURL3, (MyPanel) (cp.jLabel_Thumb3), null);
            Thread t1 = new Thread(SIThread);
            cp.mainFrame.poolPreThumbs.execute(t1);
        } else {
            ((MyPanel) cp.jLabel_Thumb3).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb4).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb5).setIcon(null);
        }
        if (nStart + 3 < cp.listPreThumbsEZFile.size()) {
            strThumbURL4 = cp.listPreThumbsEZFile.get(nStart + 3).getThumbURL();
            ShowThumbThread SIThread = new ShowThumbThread();
            SIThread.Init(true, strThumbURL4, (MyPanel) (cp.jLabel_Thumb4), null);
            Thread t1 = new Thread(SIThread);
            cp.mainFrame.poolPreThumbs.execute(t1);
        } else {
            ((MyPanel) cp.jLabel_Thumb4).setIcon(null);
            ((MyPanel) cp.jLabel_Thumb5).setIcon(null);
        }
        if (nStart + 4 < cp.listPreThumbsEZFile.size()) {
            strThumbURL5 = cp.listPreThumbsEZFile.get(nStart + 4).getThumbURL();
            ShowThumbThread SIThread = new ShowThumbThread();
            SIThread.Init(true, strThumbURL5, (MyPanel) (cp.jLabel_Thumb5), null);
            Thread t1 = new Thread(SIThread);
            cp.mainFrame.poolPreThumbs.execute(t1);
        } else {
            ((MyPanel) cp.jLabel_Thumb5).setIcon(null);
        }
        cp.ShowPrePhoto(prePhotoEZfile, 0);
        cp.jBtn_PicPre_Big.setEnabled(true);
        cp.jBtn_PicPre_Save.setEnabled(true);
        cp.jBtn_PicPre_ShunShi.setEnabled(true);
        cp.jBtn_PicPre_NiShi.setEnabled(true);
        cp.jBtn_PicPre_ShuiPing.setEnabled(true);
        cp.jBtn_PicPre_ChuiZhi.setEnabled(true);
        cp.jLabel_PreFileName.setVisible(true);
        // The previous-strip button is off only when the strip starts at index 0.
        if (cp.picPreThumbsLeftIndex == 0) {
            cp.jButton_PrePic.setEnabled(false);
        } else {
            cp.jButton_PrePic.setEnabled(true);
        }
        // The next-strip button turns off when the strip reaches nFileCount. For example, left
        // index 5 with 10 files gives 5 + 5 >= 10, so it is disabled.
        if (cp.picPreThumbsLeftIndex + 5 >= cp.nFileCount) {
            cp.jButton_NextPic.setEnabled(false);
        } else {
            cp.jButton_NextPic.setEnabled(true);
        }
        // These two buttons follow the single-photo position instead of the strip. They are off at
        // the last and the first photo.
        if (cp.picPreIndex + 1 >= cp.nFileCount) {
            cp.jBtn_PicPre_NPage.setEnabled(false);
        } else {
            cp.jBtn_PicPre_NPage.setEnabled(true);
        }
        if (cp.picPreIndex <= 0) {
            cp.jBtn_PicPre_PPage.setEnabled(false);
        } else {
            cp.jBtn_PicPre_PPage.setEnabled(true);
        }

    }
}
