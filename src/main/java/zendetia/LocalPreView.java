/*
 * Shows downloaded images as a slideshow in a maximized window, taking file paths from column 8 of
 * the download manager's table and drawing them on a MyPanel. The run loop, which nothing in this
 * class starts on a thread, switches between a paused state that redraws the file chosen through
 * showPhoto and a playing state. When playing, it either steps through the rows in order, holding
 * each image for Interval ms, or looks for the newest readable image. RAW files are turned into a
 * temporary .thumb.jpg by an external converter and that file is deleted after reading. Swing
 * handlers write the shared fields and the loop reads them.
 */
package zendetia;

import com.lz.share.EZShare;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

public class LocalPreView extends JFrame implements Runnable{
    /**
     * Set to true only by formWindowClosed and reset at the start of run; the loop checks it
     * between steps, so it ends within about one sleep.
     */
    private boolean stop = false;
    /**
     * Gives the loop its table rows, the application path for the converter and the download
     * directory; it stays null until setDM is called.
     */
    private DownloadMng jPanel_DownloadMng;
    /**
     * Creates new form LocalPreView
     */
    public LocalPreView() {
        initComponents();
        // pack in initComponents sets the preferred size first; maximizing then overrides it.
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        Image mainImage = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/res/main.png"));
        this.setIconImage(mainImage);

        //默认为循环播放，时间间隔为2秒
        jRBtn_RoundPlay.setSelected(true);
        Interval = 2000;
        // Replaces the fixed placeholder text from initComponents with the localized pattern
        // filled with whole seconds, 2000/1000 = 2.
        String strInterval = String.format(ezSharePCFrame.bundle.getString("间隔秒数"), Interval/1000);
        jLabel_Interval.setText(strInterval);
    }
    
    /**
     * Choosing a photo always pauses playback. While paused, the loop reloads this file every
     * second; on resume in cycle mode, playback continues from row nRow + 1.
     */
    public void showPhoto(String strFile, int nRow){
        this.nRow = nRow;
        this.strFile = strFile;

        Play = false;
        jBtn_PlayOrPause.setText(ezSharePCFrame.bundle.getString("播放"));
    }

    @Override
    public void run() {
        // Cleared here so the loop can run again if run is called a second time.
        stop = false;

        Image img = null;
        while(!stop){
            // The paused state redraws the chosen file from disk once per second until Play
            // becomes true.
            while(!Play){   //暂停播放
                // Nothing is drawn until showPhoto has supplied a row and a path, because nRow
                // starts at -1.
                if(nRow >= 0 && strFile != null){
                    img = null;
                    try {
                        img = ImageIO.read(new File(strFile));
                    } catch (IOException ex) {
                        Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // ImageIO.read returns null when no installed reader recognizes the file, and
                    // zero-sized images are skipped, so the panel keeps its previous picture.
                    if(img !=null && img.getHeight(this) > 0 && img.getWidth(this) > 0){
                        ((MyPanel)jPanel_LocalPreView).setIcon(img);
                    }
                }

                // Checked before the sleep so that closing the window ends the pause loop without
                // another reload.
                if(stop){
                    break;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            if(stop){   //窗口已关闭
                return ;
            }
            //显示最后下载的照片
            if(!RoundOrLast){
                // Showing the latest photo discards any row picked through showPhoto.
                nRow = -1;
                strFile = null;
                
                // Scans from the last row backwards and stops at the first image that decodes. For
                // example, with three rows whose row 2 file is gone, row 1 is shown.
                for(int i = jPanel_DownloadMng.jTable_DownloadedList.getRowCount() -1; i >= 0; i--){
                    if(stop){
                        break;
                    }
                    // This local strFile shadows the field, so the selection cleared just above
                    // stays cleared.
                    String strFile = (String)jPanel_DownloadMng.jTable_DownloadedList.getValueAt(i, 8);
                    File file = new File(strFile);
                    if(!file.exists()){
                        file = null;
                        continue;
                    }
                    String strNewFile = null;
                    // A RAW file is passed to ConvertRAW.exe with -e, and the loop waits for the
                    // converter to exit before looking for its output.
                    if(EZShare.isRAW(strFile)){
                        Process p = null;
                        String command = "\"" + jPanel_DownloadMng.mainFrame.strCurrentAppPath + "/ConvertRAW.exe\"" + " -e " + "\"" + strFile + "\"";

                        try {
                            p = Runtime.getRuntime().exec(command);
                        } catch (IOException ex) {
                            Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                        }

                        if(p != null){
                            try {
                                p.waitFor();
                            } catch (InterruptedException ex) {
                                Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }

                        // The output is expected beside the source with the extension replaced, so
                        // /d/IMG_1.NEF leads to /d/IMG_1.thumb.jpg.
                        strNewFile = strFile.substring(0, strFile.lastIndexOf(".")) + ".thumb.jpg";
                        file = new File(strNewFile);
                        if(file.exists()){
                            strFile = strNewFile;
                            file = null;
                        }else{
                            file = null;
                            strNewFile = strFile.substring(0, strFile.lastIndexOf(".")) + ".thumb.ppm";
                            file = new File(strNewFile);
                            if(file.exists()){
                                file.delete();
                            }
                            file = null;
                            continue;
                        }
                    }

                    img = null;
                    try {
                        img = ImageIO.read(new File(strFile));
                    } catch (IOException ex) {
                        Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    
                    // strNewFile is non-null only for a converted RAW file; the temporary jpg is
                    // removed once it has been decoded into memory.
                    if(strNewFile != null){
                        File newFile = new File(strNewFile);
                        if(newFile.exists()){
                            newFile.delete();
                        }
                        newFile = null;
                    }                    
                    if(img !=null && img.getHeight(this) > 0 && img.getWidth(this) > 0){
                        ((MyPanel)jPanel_LocalPreView).setIcon(img);
                        break;
                    }
                }
                // After each scan the loop sleeps for one second and then rescans, so a newly
                // added last row appears within about a second.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                }
            }else{
                //循环播放
                for(int i = 0; i < jPanel_DownloadMng.jTable_DownloadedList.getRowCount(); i++){
                    if(stop){
                        break;
                    }
                    
                    // Pausing inside the slideshow keeps index i, so resuming continues from the
                    // same place unless showPhoto picked a row.
                    while(!Play){
                        //暂停播放
                        if(nRow >= 0 && strFile != null){
                            img = null;
                            try {
                                img = ImageIO.read(new File(strFile));
                            } catch (IOException ex) {
                                Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                            }
                            if(img !=null && img.getHeight(this) > 0 && img.getWidth(this) > 0){
                                ((MyPanel)jPanel_LocalPreView).setIcon(img);
                            }
                        }
                        
                        if(stop){
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }

                    if(stop){
                        break;
                    }
                    // A row picked during the pause resets the index; the for loop's i++ then
                    // moves on to the next row, and no sleep happens in this pass.
                    if(nRow >= 0){
                        i = nRow;
                        nRow = -1;
                        strFile = null;
                    }else if(!RoundOrLast){
                        break;
                    }else{
                        String strFile = (String)jPanel_DownloadMng.jTable_DownloadedList.getValueAt(i, 8);
                        File file = new File(strFile);
                        if(!file.exists()){
                            file = null;
                            continue;
                        }
                        String strNewFile = null;
                        if(EZShare.isRAW(strFile)){
                            Process p = null;
                            String command = "\"" + jPanel_DownloadMng.mainFrame.strCurrentAppPath + "/ConvertRAW.exe\"" + " -e " + "\"" + strFile + "\"";

                            try {
                                p = Runtime.getRuntime().exec(command);
                            } catch (IOException ex) {
                                Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                            }

                            if(p != null){
                                try {
                                    p.waitFor();
                                } catch (InterruptedException ex) {
                                    Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            }

                            strNewFile = strFile.substring(0, strFile.lastIndexOf(".")) + ".thumb.jpg";
                            file = new File(strNewFile);
                            if(file.exists()){
                                strFile = strNewFile;
                                file = null;
                            }else{
                                file = null;
                                strNewFile = strFile.substring(0, strFile.lastIndexOf(".")) + ".thumb.ppm";
                                file = new File(strNewFile);
                                if(file.exists()){
                                    file.delete();
                                }
                                file = null;
                                // A failed conversion still takes one interval, so the pace of the
                                // slideshow stays even.
                                try {
                                    Thread.sleep(Interval);
                                } catch (InterruptedException ex) {
                                    Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                continue;
                            }
                        }
                        img = null;
                        try {
                            //兼容RAW转换的JPG图片
                            img = ImageIO.read(new File(strFile));
                        } catch (IOException ex) {
                            Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        
                        if(strNewFile != null){
                            File newFile = new File(strNewFile);
                            if(newFile.exists()){
                                newFile.delete();
                            }
                            newFile = null;
                        }
                        if(img !=null && img.getHeight(this) > 0 && img.getWidth(this) > 0){
                            ((MyPanel)jPanel_LocalPreView).setIcon(img);
                        }
                        
                        try {//当前显示时间未完成，要继续等待
                            // Interval is read at each sleep, so changes from the plus and minus
                            // buttons apply from the next image on.
                            Thread.sleep(Interval);
                        } catch (InterruptedException ex) {
                            Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }

                if(stop){
                    return ;
                }
                // After a full pass in cycle mode the loop starts again at row 0. With an empty
                // table the for loop does nothing, so the sleep in the else branch keeps the loop
                // from spinning.
                if(!RoundOrLast || jPanel_DownloadMng.jTable_DownloadedList.getRowCount() != 0){
                    continue;
                }else{
                    //循环模式中，线程空转，等待从下载队列中获取数据
                    nRow = -1;
                    strFile = null;
                    
                    try {
                        Thread.sleep(Interval);
                    } catch (InterruptedException ex) {
                        Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        }
    }

    /**
     * Has to be called before playback starts or the window closes, because both dereference the
     * manager.
     */
    public void setDM(DownloadMng jPanel_DM) {
        jPanel_DownloadMng = jPanel_DM;
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel_LocalPreView = new MyPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jToolBar1 = new JToolBar();
        jBtn_PlayOrPause = new JButton();
        jToolBar2 = new JToolBar();
        jRBtn_ShowLastPhoto = new JRadioButton();
        jToolBar3 = new JToolBar();
        jRBtn_RoundPlay = new JRadioButton();
        jBtn_Decrease = new JButton();
        jLabel_Interval = new JLabel();
        jBtn_Increase = new JButton();

        // Disposing on close is what makes windowClosed fire, and that event is what stops the
        // loop.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(ezSharePCFrame.bundle.getString("播放幻灯片")); // NOI18N
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jPanel_LocalPreView.setBackground(new Color(255, 255, 255));

        GroupLayout jPanel_LocalPreViewLayout = new GroupLayout(jPanel_LocalPreView);
        jPanel_LocalPreView.setLayout(jPanel_LocalPreViewLayout);
        jPanel_LocalPreViewLayout.setHorizontalGroup(
            jPanel_LocalPreViewLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel_LocalPreViewLayout.setVerticalGroup(
            jPanel_LocalPreViewLayout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 365, Short.MAX_VALUE)
        );

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 117, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 25, Short.MAX_VALUE)
        );

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 168, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );

        jToolBar1.setFloatable(false);

        jBtn_PlayOrPause.setText(ezSharePCFrame.bundle.getString("暂停")); // NOI18N
        jBtn_PlayOrPause.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PlayOrPauseActionPerformed(evt);
            }
        });
        jToolBar1.add(jBtn_PlayOrPause);

        jToolBar2.setFloatable(false);

        jRBtn_ShowLastPhoto.setText(ezSharePCFrame.bundle.getString("显示最后下载的照片")); // NOI18N
        jRBtn_ShowLastPhoto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRBtn_ShowLastPhotoActionPerformed(evt);
            }
        });
        jToolBar2.add(jRBtn_ShowLastPhoto);

        jToolBar3.setFloatable(false);

        jRBtn_RoundPlay.setText(ezSharePCFrame.bundle.getString("循环播放")); // NOI18N
        jRBtn_RoundPlay.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRBtn_RoundPlayActionPerformed(evt);
            }
        });
        jToolBar3.add(jRBtn_RoundPlay);

        jBtn_Decrease.setIcon(new ImageIcon(getClass().getResource("/res/reduceInterval.png"))); // NOI18N
        jBtn_Decrease.setBorder(null);
        jBtn_Decrease.setFocusable(false);
        jBtn_Decrease.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_Decrease.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_Decrease.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_DecreaseActionPerformed(evt);
            }
        });
        jToolBar3.add(jBtn_Decrease);

        // Placeholder text only; the constructor overwrites it with the localized interval.
        jLabel_Interval.setText("每隔2秒"); // NOI18N
        jToolBar3.add(jLabel_Interval);

        jBtn_Increase.setIcon(new ImageIcon(getClass().getResource("/res/addInterval.png"))); // NOI18N
        jBtn_Increase.setBorder(null);
        jBtn_Increase.setFocusable(false);
        jBtn_Increase.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_Increase.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_Increase.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_IncreaseActionPerformed(evt);
            }
        });
        jToolBar3.add(jBtn_Increase);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jToolBar2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jToolBar3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addComponent(jPanel_LocalPreView, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jPanel_LocalPreView, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jToolBar2, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jToolBar3, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
        );

        // Sizes the frame to its preferred layout before the constructor maximizes it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * No ButtonGroup links the two radio buttons, so each handler clears the other to keep them
     * exclusive.
     */
    private void jRBtn_ShowLastPhotoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jRBtn_ShowLastPhotoActionPerformed
        RoundOrLast = false;
        jRBtn_ShowLastPhoto.setSelected(true);
        jRBtn_RoundPlay.setSelected(false);
    }//GEN-LAST:event_jRBtn_ShowLastPhotoActionPerformed

    /**
     * The button text names the action the next click will perform.
     */
    private void jBtn_PlayOrPauseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtn_PlayOrPauseActionPerformed
        if(Play){
            Play = false;
            jBtn_PlayOrPause.setText(ezSharePCFrame.bundle.getString("播放"));
        }else{
            Play = true;
            jBtn_PlayOrPause.setText(ezSharePCFrame.bundle.getString("暂停"));
        }
    }//GEN-LAST:event_jBtn_PlayOrPauseActionPerformed

    private void jRBtn_RoundPlayActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jRBtn_RoundPlayActionPerformed
        RoundOrLast = true;
        jRBtn_RoundPlay.setSelected(true);
        jRBtn_ShowLastPhoto.setSelected(false);
    }//GEN-LAST:event_jRBtn_RoundPlayActionPerformed

    /**
     * Clamps to a one-second minimum: 3000 becomes 2000, and 1000 stays at 1000.
     */
    private void jBtn_DecreaseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtn_DecreaseActionPerformed
        if(Interval-1000 < 1000){
            Interval = 1000;
        }else{
            Interval-=1000;
        }
        String strInterval = String.format(ezSharePCFrame.bundle.getString("间隔秒数"), Interval/1000);
        jLabel_Interval.setText(strInterval);
    }//GEN-LAST:event_jBtn_DecreaseActionPerformed

    /**
     * Clamps to a sixty-second maximum: 59000 becomes 60000, and 60000 stays put.
     */
    private void jBtn_IncreaseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtn_IncreaseActionPerformed
        if(Interval+1000 > 60000){
            Interval = 60000;
        }else{
            Interval+=1000;
        }
        String strInterval = String.format(ezSharePCFrame.bundle.getString("间隔秒数"), Interval/1000);
        jLabel_Interval.setText(strInterval);
    }//GEN-LAST:event_jBtn_IncreaseActionPerformed

    private void formWindowClosed(WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        // Deletes leftover .thumb.jpg and .thumb.ppm files directly inside the download directory,
        // without recursing. listFiles returns null when the directory is missing, and the null
        // check skips the loop in that case.
        File file = new File(jPanel_DownloadMng.mainFrame.jPanel_ProductSet.downloadDir);
        File temp = null;
        File [] filelist = file.listFiles();
        if(filelist != null){
            for (int i = 0; i < filelist.length; i++) {
                temp = filelist[i];
                if(temp.getName().endsWith(".thumb.jpg") || temp.getName().endsWith(".thumb.ppm")){
                    temp.delete();
                }
            }
        }
        stop = true;//关闭窗口，线程停止
        jPanel_DownloadMng.localPreView = null;//表示窗口已经关闭
    }//GEN-LAST:event_formWindowClosed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Uses Nimbus when it is installed and otherwise keeps the default look and feel.
            for (LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(LocalPreView.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Builds the frame on the event thread without a download manager and without
                // starting the run loop.
                new LocalPreView().setVisible(true);
            }
        });
    }

    /**
     * true means play and false means pause; showPhoto and the toolbar button change it, and the
     * loop reads it.
     */
    private boolean Play = true;
    /**
     * true steps through all rows in order, false keeps showing the newest readable image.
     */
    private boolean RoundOrLast = true;
    /**
     * The decrease and increase handlers keep it between 1000 and 60000 in steps of 1000.
     */
    private int Interval = 2000;//播放间隔(单位:毫秒)
    /**
     * Path of the photo picked through showPhoto; the loop sets it back to null once it has used
     * or dropped the pick.
     */
    private String strFile = null;
    /**
     * Table row picked through showPhoto; -1 means no pick is pending.
     */
    private int nRow = -1;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jBtn_Decrease;
    private JButton jBtn_Increase;
    private JButton jBtn_PlayOrPause;
    private JLabel jLabel_Interval;
    private JPanel jPanel2;
    private JPanel jPanel3;
    /**
     * Declared as a JPanel but built as a MyPanel, which the run loop relies on when it casts to
     * call setIcon.
     */
    private JPanel jPanel_LocalPreView;
    private JRadioButton jRBtn_RoundPlay;
    private JRadioButton jRBtn_ShowLastPhoto;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    // End of variables declaration//GEN-END:variables
}
