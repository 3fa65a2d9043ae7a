/*
 * Message dialog: the constructor builds it, puts the given text in a centered label, sizes and
 * centers it on the parent, registers it through parent.setChild and shows it. Being non-modal, it
 * returns at once while the dialog stays open; OK hides and disposes it. Texts come from
 * ezSharePCFrame.bundle by Chinese keys.
 */
package zendetia;

/**
 * 提示框：显示一条消息，点确定关闭；不阻塞创建它的线程
 *
 */
public class MyJDialog extends javax.swing.JDialog {

    private javax.swing.JLabel jLabel_Msg;
    private javax.swing.JButton jBtn_OK;

    public MyJDialog(ezSharePCFrame parent, String strMsg) {
        // false makes the dialog non-modal, which is why setVisible below does not block the
        // calling thread.
        super(parent, false);
        initComponents();
        jLabel_Msg.setText(strMsg);
        // Packing after the message is set lets the dialog size itself to the text.
        pack();
        setLocationRelativeTo(parent);
        // A null parent is allowed; the dialog then opens centered on screen and is registered
        // with no frame.
        if (parent != null) {
            parent.setChild(this);
        }
        setVisible(true);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel_Msg = new javax.swing.JLabel();
        jBtn_OK = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(ezSharePCFrame.bundle.getString("提示"));
        setResizable(false);

        jLabel_Msg.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        jBtn_OK.setText(ezSharePCFrame.bundle.getString("确定"));
        jBtn_OK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_OKActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The label starts at 260 pixels wide and may grow without limit; the button stays
        // centered under it.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(jLabel_Msg, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                .addComponent(jBtn_OK)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(jLabel_Msg)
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
