/*
 * "About" dialog showing the logo image and product name beside it, with an OK button under both.
 * Titles and texts come from ezSharePCFrame.bundle, looked up by Chinese keys. The constructor
 * builds, sizes, centers and shows the dialog itself, so callers only construct it; OK hides and
 * disposes it.
 */
package zendetia;

/**
 * 关于我们
 *
 */
public class AboutDlg extends javax.swing.JDialog {

    private javax.swing.JLabel jLabel_Logo;
    private javax.swing.JLabel jLabel_Name;
    private javax.swing.JButton jBtn_OK;

    /**
     * With modal true, setVisible blocks, so the constructor does not return until the dialog is
     * closed.
     */
    public AboutDlg(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // pack must follow initComponents so the size comes from the layout, and centering comes
        // after pack so it uses that final size.
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel_Logo = new javax.swing.JLabel();
        jLabel_Name = new javax.swing.JLabel();
        jBtn_OK = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(ezSharePCFrame.bundle.getString("关于我们"));
        setResizable(false);

        jLabel_Logo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/res/main.png")));
        jLabel_Name.setText(ezSharePCFrame.bundle.getString("EZSHARE易享派"));
        // Keeps the label's own font face and style, changing only the size to 16 points.
        jLabel_Name.setFont(jLabel_Name.getFont().deriveFont(16.0f));

        jBtn_OK.setText(ezSharePCFrame.bundle.getString("确定"));
        jBtn_OK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_OKActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, logo and name sit in one row with gaps of 30, 20 and 30 pixels, and the
        // button is centered under that row.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addGroup(layout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addComponent(jLabel_Logo)
                        .addGap(20, 20, 20)
                        .addComponent(jLabel_Name)
                        .addGap(30, 30, 30))
                .addComponent(jBtn_OK)
        );
        // Vertically: 20 pixels of top margin, logo and name centered against each other, 20
        // pixels, the button, then 10 pixels at the bottom.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                .addComponent(jLabel_Logo)
                                .addComponent(jLabel_Name))
                        .addGap(20, 20, 20)
                        .addComponent(jBtn_OK)
                        .addGap(10, 10, 10))
        );
    }

    private void jBtn_OKActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
        dispose();
    }
}
