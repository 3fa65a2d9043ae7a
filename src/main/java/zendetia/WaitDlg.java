/*
 * An undecorated dialog that shows a short message in a centred label and closes itself after a
 * fixed time. The constructor sizes it from the message, centres it on the screen and starts a
 * WaitThread. The WaitThread updates the label each second, then hides and disposes the dialog.
 * The thread starts before setVisible(true), so when the dialog is modal the blocked constructor
 * is released only once the thread hides it.
 */
package zendetia;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JLabel;

/**
 * 等待提示框
 *
 */
public class WaitDlg extends javax.swing.JDialog {

    private javax.swing.JLabel jLabel_Wait;

    public WaitDlg(java.awt.Frame parent, boolean modal, String strMsg) {
        super(parent, modal);
        this.setUndecorated(true);
        initComponents();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dimension = toolkit.getScreenSize();
        int screenHeight = (int) dimension.getHeight();
        int screenWidth = (int) dimension.getWidth();
        // The width comes from the byte length in the platform default charset, so multi-byte
        // characters widen it more. For example, a 10-byte message gives 10 * 7 + 20 = 90 px by 20
        // px.
        setSize(strMsg.getBytes().length * 7 + 20, 20);
        this.getLabel().setSize(this.getWidth(), this.getHeight());
        // This runs after initComponents, so the 13-point font replaces the 12-point one set
        // there.
        this.getLabel().setFont(this.getFont().deriveFont(13.0f)); //设置字体大小
        int x = (screenWidth - this.getWidth()) / 2;
        int y = (screenHeight - this.getHeight()) / 2;
        this.setLocation(x, y);
        //读字时间
        WaitThread WT = new WaitThread();
        // The message found under the bundle key 卡片即将重启 stays up for 15 seconds, and any other
        // message for 2.
        if (ezSharePCFrame.bundle.getString("卡片即将重启").equals(strMsg)) {
            WT.Init(this, strMsg, 15);
        } else {
            WT.Init(this, strMsg, 2);
        }
        Thread t = new Thread(WT);
        t.start();
        this.setVisible(true);
    }

    public JLabel getLabel() {
        return this.jLabel_Wait;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel_Wait = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jLabel_Wait.setBackground(new java.awt.Color(246, 172, 95));
        jLabel_Wait.setFont(jLabel_Wait.getFont().deriveFont(12.0f));
        jLabel_Wait.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel_Wait.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jLabel_Wait.setOpaque(true);

        // The label fills the content pane horizontally and takes the top of it vertically, with a
        // preferred height of 15. pack() is later overridden by the explicit setSize in the
        // constructor.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jLabel_Wait, javax.swing.GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel_Wait, javax.swing.GroupLayout.DEFAULT_SIZE, 15, Short.MAX_VALUE)
                        .addGap(0, 0, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Nimbus is installed only if it is among the installed look-and-feels. Each of the
            // four reflection and look-and-feel failures is logged at SEVERE and otherwise
            // ignored.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(WaitDlg.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(WaitDlg.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(WaitDlg.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(WaitDlg.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
            }
        });
    }
}
