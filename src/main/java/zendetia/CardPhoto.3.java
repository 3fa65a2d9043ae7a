package zendetia;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * "图片"分类的浏览
 */
public class CardPhoto extends javax.swing.JPanel {

    private void initComponents() {

        jScrollPane_CardPhotoDir = new JScrollPane();
        jTree_CardPhotoDir = new JTree();
        jPanel_Prompt = new JPanel();
        jPanel_PromptThumb = new MyPanel();
        jLabel_PromptInfo = new JLabel();
        jPanel_CardPhoto = new JPanel();
        jPanel_ThumbView = new JPanel();
        jScrollPane_CardPhotoFile = new JScrollPane();
        jPanel_CardPhotoFile = new JPanel();
        jPanel_OnePage = new JPanel();
        jPanel_MainPage = new JPanel();
        jPanel_PPrePage = new JPanel();
        jPanel_Page = new JPanel();
        jLabel_PrePage = new JLabel();
        jLabel_Page1 = new JLabel();
        jLabel_Page2 = new JLabel();
        jLabel_Page3 = new JLabel();
        jLabel_Page4 = new JLabel();
        jLabel_Page5 = new JLabel();
        jLabel_Page6 = new JLabel();
        jLabel_Page7 = new JLabel();
        jLabel_NextPage = new JLabel();
        jPanel_NNextPage = new JPanel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jToolBar_CardPhoto = new JToolBar();
        jBtn_Download = new JButton();
        jBtn_ChooseAll = new JButton();
        jBtn_DownloadDir = new JButton();
        jBtn_Refresh = new JButton();
        jPanel_PicPreView = new JPanel();
        jToolBar_PreView = new JToolBar();
        jBtn_PicPre_Save = new JButton();
        jBtn_PicPre_PPage = new JButton();
        jBtn_PicPre_NPage = new JButton();
        jBtn_PicPre_Big = new JButton();
        jBtn_PicPre_Small = new JButton();
        jBtn_PicPre_ShunShi = new JButton();
        jBtn_PicPre_NiShi = new JButton();
        jBtn_PicPre_ShuiPing = new JButton();
        jBtn_PicPre_ChuiZhi = new JButton();
        jBtn_PicPre_Return = new JButton();
        jScrollPane_Pre = new JScrollPane();
        jPanel_Pre = new JPanel();
        jScrollPane_PicPre = new JScrollPane();
        jPanel_PicPre = new JPanel();
        jLabel_PreFileName = new JLabel();
        jPanel_a = new JPanel();
        jButton_PrePic = new JButton();
        jPanel_b = new JPanel();
        jButton_NextPic = new JButton();
        jPanel_c = new JPanel();
        jPanel_d = new JPanel();
        jLabel_Thumb1 = new MyPanel();
        jLabel_Thumb2 = new MyPanel();
        jLabel_Thumb3 = new MyPanel();
        jLabel_Thumb4 = new MyPanel();
        jLabel_Thumb5 = new MyPanel();

        setBackground(new Color(255, 255, 255));
        setBorder(BorderFactory.createCompoundBorder(null, BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(204, 204, 255))));
        setAlignmentX(0.0F);
        setAlignmentY(0.0F);


        jScrollPane_CardPhotoDir.setBackground(new Color(255, 255, 255));
        jScrollPane_CardPhotoDir.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, new Color(204, 204, 204)));
        jScrollPane_CardPhotoDir.setMaximumSize(new Dimension(200, 32767));
        jScrollPane_CardPhotoDir.setMinimumSize(new Dimension(200, 100));
        jScrollPane_CardPhotoDir.setPreferredSize(new Dimension(200, 100));

        jTree_CardPhotoDir.setFont(jTree_CardPhotoDir.getFont().deriveFont(13.0f));
        jTree_CardPhotoDir.setCellRenderer(new IconNodeRenderer());
        jTree_CardPhotoDir.setMaximumSize(new Dimension(200, 32767));
        jTree_CardPhotoDir.setMinimumSize(new Dimension(200, 0));
        jTree_CardPhotoDir.setPreferredSize(new Dimension(200, 800));

        jTree_CardPhotoDir.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent evt) {
                jTree_CardPhotoDirValueChanged(evt);
            }
        });
        jTree_CardPhotoDir.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jTree_CardPhotoDirMouseClicked(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jTree_CardPhotoDirMouseReleased(evt);
            }
        });
        jTree_CardPhotoDir.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jTree_CardPhotoDirKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                jTree_CardPhotoDirKeyReleased(evt);
            }
        });
        jScrollPane_CardPhotoDir.setViewportView(jTree_CardPhotoDir);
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
                jPanel_PromptThumbLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 189, Short.MAX_VALUE)
        );
        jPanel_PromptThumbLayout.setVerticalGroup(
                jPanel_PromptThumbLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 134, Short.MAX_VALUE)
        );

        jLabel_PromptInfo.setBackground(new Color(204, 204, 204));
        jLabel_PromptInfo.setForeground(new Color(0, 102, 102));
        jLabel_PromptInfo.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel_PromptInfo.setVerticalAlignment(SwingConstants.TOP);
        jLabel_PromptInfo.setVerticalTextPosition(SwingConstants.TOP);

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
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_PromptInfo, GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE))
        );

        jPanel_CardPhoto.setBackground(new Color(255, 255, 255));
        jPanel_CardPhoto.setLayout(new CardLayout());

        jPanel_ThumbView.setBackground(new Color(255, 255, 255));

        jScrollPane_CardPhotoFile.setBackground(new Color(255, 255, 255));
        jScrollPane_CardPhotoFile.setBorder(null);
        jScrollPane_CardPhotoFile.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent evt) {
                jScrollPane_CardPhotoFileMouseEntered(evt);
            }
        });

        jPanel_CardPhotoFile.setBackground(new Color(255, 255, 255));


        jPanel_OnePage.setBackground(new Color(255, 255, 255));
        jPanel_OnePage.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(255, 153, 0)), BorderFactory.createLineBorder(new Color(252, 229, 204), 4)));
        jPanel_OnePage.setPreferredSize(new Dimension(721, 969));
        jPanel_OnePage.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jPanel_OnePageMouseClicked(evt);
            }
        });

        jPanel_MainPage.setBackground(new Color(255, 255, 255));
        jPanel_MainPage.setAlignmentX(0.0F);
        jPanel_MainPage.setAlignmentY(0.0F);
        jPanel_MainPage.setMinimumSize(new Dimension(0, 50));

        jPanel_PPrePage.setBackground(new Color(255, 255, 255));
        jPanel_PPrePage.setPreferredSize(new Dimension(240, 35));

        GroupLayout jPanel_PPrePageLayout = new GroupLayout(jPanel_PPrePage);
        jPanel_PPrePage.setLayout(jPanel_PPrePageLayout);
        jPanel_PPrePageLayout.setHorizontalGroup(
                jPanel_PPrePageLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 127, Short.MAX_VALUE)
        );
        jPanel_PPrePageLayout.setVerticalGroup(
                jPanel_PPrePageLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 65, Short.MAX_VALUE)
        );

        jPanel_Page.setBackground(new Color(255, 255, 255));

        jLabel_PrePage.setBackground(new Color(255, 255, 255));
        jLabel_PrePage.setFont(jLabel_PrePage.getFont().deriveFont(16.0f));
        jLabel_PrePage.setForeground(new Color(0, 102, 102));
        jLabel_PrePage.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_PrePage.setText(ezSharePCFrame.bundle.getString("上一页"));
        jLabel_PrePage.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_PrePage.setMaximumSize(new Dimension(80, 20));
        jLabel_PrePage.setMinimumSize(new Dimension(80, 20));
        jLabel_PrePage.setPreferredSize(new Dimension(80, 20));
        jLabel_PrePage.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_PrePageMouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_PrePageMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_PrePageMouseExited(evt);
            }
        });

        jLabel_Page1.setBackground(new Color(255, 255, 255));
        jLabel_Page1.setFont(new Font("宋体", 0, 16));
        jLabel_Page1.setForeground(new Color(0, 102, 102));
        jLabel_Page1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page1.setText(ezSharePCFrame.bundle.getString("1"));
        jLabel_Page1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page1.setMaximumSize(new Dimension(30, 20));
        jLabel_Page1.setMinimumSize(new Dimension(30, 20));
        jLabel_Page1.setPreferredSize(new Dimension(30, 20));
        jLabel_Page1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page1MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page1MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page1MouseExited(evt);
            }
        });

        jLabel_Page2.setBackground(new Color(255, 255, 255));
        jLabel_Page2.setFont(new Font("宋体", 0, 16));
        jLabel_Page2.setForeground(new Color(0, 102, 102));
        jLabel_Page2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page2.setText(ezSharePCFrame.bundle.getString("2"));
        jLabel_Page2.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page2.setMaximumSize(new Dimension(30, 20));
        jLabel_Page2.setMinimumSize(new Dimension(30, 20));
        jLabel_Page2.setPreferredSize(new Dimension(30, 20));
        jLabel_Page2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page2MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page2MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page2MouseExited(evt);
            }
        });

        jLabel_Page3.setBackground(new Color(255, 255, 255));
        jLabel_Page3.setFont(new Font("宋体", 0, 16));
        jLabel_Page3.setForeground(new Color(0, 102, 102));
        jLabel_Page3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page3.setText(ezSharePCFrame.bundle.getString("3"));
        jLabel_Page3.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page3.setMaximumSize(new Dimension(30, 20));
        jLabel_Page3.setMinimumSize(new Dimension(30, 20));
        jLabel_Page3.setPreferredSize(new Dimension(30, 20));
        jLabel_Page3.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page3MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page3MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page3MouseExited(evt);
            }
        });

        jLabel_Page4.setBackground(new Color(255, 255, 255));
        jLabel_Page4.setFont(new Font("宋体", 0, 16));
        jLabel_Page4.setForeground(new Color(0, 102, 102));
        jLabel_Page4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page4.setText(ezSharePCFrame.bundle.getString("4"));
        jLabel_Page4.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page4.setMaximumSize(new Dimension(30, 20));
        jLabel_Page4.setMinimumSize(new Dimension(30, 20));
        jLabel_Page4.setPreferredSize(new Dimension(30, 20));
        jLabel_Page4.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page4MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page4MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page4MouseExited(evt);
            }
        });

        jLabel_Page5.setBackground(new Color(255, 255, 255));
        jLabel_Page5.setFont(new Font("宋体", 0, 16));
        jLabel_Page5.setForeground(new Color(0, 102, 102));
        jLabel_Page5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page5.setText(ezSharePCFrame.bundle.getString("5"));
        jLabel_Page5.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page5.setMaximumSize(new Dimension(30, 20));
        jLabel_Page5.setMinimumSize(new Dimension(30, 20));
        jLabel_Page5.setPreferredSize(new Dimension(30, 20));
        jLabel_Page5.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page5MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page5MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page5MouseExited(evt);
            }
        });

        jLabel_Page6.setBackground(new Color(255, 255, 255));
        jLabel_Page6.setFont(new Font("宋体", 0, 16));
        jLabel_Page6.setForeground(new Color(0, 102, 102));
        jLabel_Page6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page6.setText(ezSharePCFrame.bundle.getString("6"));
        jLabel_Page6.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page6.setMaximumSize(new Dimension(30, 20));
        jLabel_Page6.setMinimumSize(new Dimension(30, 20));
        jLabel_Page6.setPreferredSize(new Dimension(30, 20));
        jLabel_Page6.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page6MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page6MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page6MouseExited(evt);
            }
        });

        jLabel_Page7.setBackground(new Color(255, 255, 255));
        jLabel_Page7.setFont(new Font("宋体", 0, 16));
        jLabel_Page7.setForeground(new Color(0, 102, 102));
        jLabel_Page7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Page7.setText(ezSharePCFrame.bundle.getString("7"));
        jLabel_Page7.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_Page7.setMaximumSize(new Dimension(30, 20));
        jLabel_Page7.setMinimumSize(new Dimension(30, 20));
        jLabel_Page7.setPreferredSize(new Dimension(30, 20));
        jLabel_Page7.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Page7MouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_Page7MouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_Page7MouseExited(evt);
            }
        });

        jLabel_NextPage.setBackground(new Color(255, 255, 255));
        jLabel_NextPage.setFont(jLabel_NextPage.getFont().deriveFont(16.0f));
        jLabel_NextPage.setForeground(new Color(0, 102, 102));
        jLabel_NextPage.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_NextPage.setText(ezSharePCFrame.bundle.getString("下一页"));
        jLabel_NextPage.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel_NextPage.setMaximumSize(new Dimension(80, 20));
        jLabel_NextPage.setMinimumSize(new Dimension(80, 20));
        jLabel_NextPage.setPreferredSize(new Dimension(80, 20));
        jLabel_NextPage.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_NextPageMouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jLabel_NextPageMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jLabel_NextPageMouseExited(evt);
            }
        });

        GroupLayout jPanel_PageLayout = new GroupLayout(jPanel_Page);
        jPanel_Page.setLayout(jPanel_PageLayout);
        jPanel_PageLayout.setHorizontalGroup(
                jPanel_PageLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_PageLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel_PrePage, GroupLayout.DEFAULT_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(jLabel_Page1, GroupLayout.DEFAULT_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Page2, GroupLayout.DEFAULT_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Page3, GroupLayout.DEFAULT_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Page4, GroupLayout.DEFAULT_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Page5, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Page6, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Page7, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_NextPage, GroupLayout.DEFAULT_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel_PageLayout.setVerticalGroup(
                jPanel_PageLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel_PageLayout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanel_PageLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabel_PrePage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_NextPage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Page7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        jPanel_NNextPage.setBackground(new Color(255, 255, 255));
        jPanel_NNextPage.setPreferredSize(new Dimension(240, 35));

        GroupLayout jPanel_NNextPageLayout = new GroupLayout(jPanel_NNextPage);
        jPanel_NNextPage.setLayout(jPanel_NNextPageLayout);
        jPanel_NNextPageLayout.setHorizontalGroup(
                jPanel_NNextPageLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 127, Short.MAX_VALUE)
        );
        jPanel_NNextPageLayout.setVerticalGroup(
                jPanel_NNextPageLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 65, Short.MAX_VALUE)
        );

        GroupLayout jPanel_MainPageLayout = new GroupLayout(jPanel_MainPage);
        jPanel_MainPage.setLayout(jPanel_MainPageLayout);
        jPanel_MainPageLayout.setHorizontalGroup(
                jPanel_MainPageLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_MainPageLayout.createSequentialGroup()
                                .addComponent(jPanel_PPrePage, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                                .addGap(9, 9, 9)
                                .addComponent(jPanel_Page, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel_NNextPage, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE))
        );
        jPanel_MainPageLayout.setVerticalGroup(
                jPanel_MainPageLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_MainPageLayout.createSequentialGroup()
                                .addGroup(jPanel_MainPageLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(Alignment.TRAILING, jPanel_MainPageLayout.createSequentialGroup()
                                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jPanel_PPrePage, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel_MainPageLayout.createSequentialGroup()
                                                .addGap(23, 23, 23)
                                                .addComponent(jPanel_Page, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel_MainPageLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(jPanel_NNextPage, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap())
        );

        GroupLayout jPanel_OnePageLayout = new GroupLayout(jPanel_OnePage);
        jPanel_OnePage.setLayout(jPanel_OnePageLayout);
        jPanel_OnePageLayout.setHorizontalGroup(
                jPanel_OnePageLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel_MainPage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel_OnePageLayout.setVerticalGroup(
                jPanel_OnePageLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel_OnePageLayout.createSequentialGroup()
                                .addGap(0, 715, Short.MAX_VALUE)
                                .addComponent(jPanel_MainPage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setMinimumSize(new Dimension(0, 0));
        jPanel1.setPreferredSize(new Dimension(90, 90));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 89, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setMinimumSize(new Dimension(0, 0));
        jPanel2.setPreferredSize(new Dimension(90, 90));

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 89, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setMinimumSize(new Dimension(100, 10));
        jPanel3.setPreferredSize(new Dimension(721, 10));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 10, Short.MAX_VALUE)
        );

        jPanel4.setBackground(new Color(255, 255, 255));
        jPanel4.setMinimumSize(new Dimension(100, 10));
        jPanel4.setPreferredSize(new Dimension(721, 10));

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 721, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 10, Short.MAX_VALUE)
        );

        GroupLayout jPanel_CardPhotoFileLayout = new GroupLayout(jPanel_CardPhotoFile);
        jPanel_CardPhotoFile.setLayout(jPanel_CardPhotoFileLayout);
        jPanel_CardPhotoFileLayout.setHorizontalGroup(
                jPanel_CardPhotoFileLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_CardPhotoFileLayout.createSequentialGroup()
                                .addGap(1, 1, 1)
                                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel_CardPhotoFileLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(jPanel_CardPhotoFileLayout.createSequentialGroup()
                                                .addGroup(jPanel_CardPhotoFileLayout.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(jPanel_OnePage, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE))
        );
        jPanel_CardPhotoFileLayout.setVerticalGroup(
                jPanel_CardPhotoFileLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 842, Short.MAX_VALUE)
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, 842, Short.MAX_VALUE)
                        .addGroup(Alignment.TRAILING, jPanel_CardPhotoFileLayout.createSequentialGroup()
                                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel_OnePage, GroupLayout.DEFAULT_SIZE, 810, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jScrollPane_CardPhotoFile.setViewportView(jPanel_CardPhotoFile);

        jToolBar_CardPhoto.setBackground(new Color(255, 255, 255));
        jToolBar_CardPhoto.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(204, 204, 204)));
        jToolBar_CardPhoto.setFloatable(false);
        jToolBar_CardPhoto.setMaximumSize(new Dimension(32767, 46));
        jToolBar_CardPhoto.setMinimumSize(new Dimension(100, 46));
        jToolBar_CardPhoto.setPreferredSize(new Dimension(100, 46));

        jBtn_Download.setBackground(new Color(255, 255, 255));
        jBtn_Download.setFont(jBtn_Download.getFont().deriveFont(13.0f));
        jBtn_Download.setForeground(new Color(51, 51, 51));
        jBtn_Download.setText(ezSharePCFrame.bundle.getString("下载"));
        jBtn_Download.setActionCommand(ezSharePCFrame.bundle.getString("下载"));
        jBtn_Download.setBorder(null);
        jBtn_Download.setFocusable(false);
        jBtn_Download.setHorizontalTextPosition(SwingConstants.RIGHT);
        jBtn_Download.setLabel(ezSharePCFrame.bundle.getString("下载"));
        jBtn_Download.setMargin(new Insets(2, 2, 2, 2));
        jBtn_Download.setMaximumSize(new Dimension(jBtn_Download.getText().getBytes().length * 8 + 32, 36));
        jBtn_Download.setMinimumSize(new Dimension(jBtn_Download.getText().getBytes().length * 8 + 32, 36));
        jBtn_Download.setPreferredSize(new Dimension(jBtn_Download.getText().getBytes().length * 8 + 32, 36));
        jBtn_Download.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_DownloadMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_DownloadMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_DownloadMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_DownloadMouseExited(evt);
            }

            @Override
            public void mouseClicked(MouseEvent evt) {
                jBtn_DownloadMouseClicked(evt);
            }
        });
        jBtn_Download.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_DownloadActionPerformed(evt);
            }
        });
        jToolBar_CardPhoto.add(jBtn_Download);
        jBtn_Download.getAccessibleContext().setAccessibleName(ezSharePCFrame.bundle.getString("下载"));

        jBtn_ChooseAll.setBackground(new Color(255, 255, 255));
        jBtn_ChooseAll.setFont(jBtn_ChooseAll.getFont().deriveFont(13.0f));
        jBtn_ChooseAll.setForeground(new Color(51, 51, 51));
        jBtn_ChooseAll.setText(ezSharePCFrame.bundle.getString("全选/取消"));
        jBtn_ChooseAll.setBorder(null);
        jBtn_ChooseAll.setFocusable(false);
        jBtn_ChooseAll.setHorizontalTextPosition(SwingConstants.RIGHT);
        jBtn_ChooseAll.setMargin(new Insets(2, 2, 2, 2));
        jBtn_ChooseAll.setMaximumSize(new Dimension(jBtn_ChooseAll.getText().getBytes().length * 8 + 32, 36));
        jBtn_ChooseAll.setMinimumSize(new Dimension(jBtn_ChooseAll.getText().getBytes().length * 8 + 32, 36));
        jBtn_ChooseAll.setPreferredSize(new Dimension(jBtn_ChooseAll.getText().getBytes().length * 8 + 32, 36));
        jBtn_ChooseAll.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_ChooseAllMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_ChooseAllMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_ChooseAllMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_ChooseAllMouseExited(evt);
            }

            @Override
            public void mouseClicked(MouseEvent evt) {
                jBtn_ChooseAllMouseClicked(evt);
            }
        });
        jToolBar_CardPhoto.add(jBtn_ChooseAll);

        jBtn_DownloadDir.setBackground(new Color(255, 255, 255));
        jBtn_DownloadDir.setFont(jBtn_DownloadDir.getFont().deriveFont(13.0f));
        jBtn_DownloadDir.setForeground(new Color(51, 51, 51));
        jBtn_DownloadDir.setText(ezSharePCFrame.bundle.getString("下载当前目录"));
        jBtn_DownloadDir.setBorder(null);
        jBtn_DownloadDir.setFocusable(false);
        jBtn_DownloadDir.setHorizontalTextPosition(SwingConstants.RIGHT);
        jBtn_DownloadDir.setMargin(new Insets(2, 2, 2, 2));
        jBtn_DownloadDir.setMaximumSize(new Dimension(jBtn_DownloadDir.getText().getBytes().length * 8 + 32, 36));
        jBtn_DownloadDir.setMinimumSize(new Dimension(jBtn_DownloadDir.getText().getBytes().length * 8 + 32, 36));
        jBtn_DownloadDir.setPreferredSize(new Dimension(jBtn_DownloadDir.getText().getBytes().length * 8 + 32, 36));
        jBtn_DownloadDir.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_DownloadDirMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_DownloadDirMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_DownloadDirMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_DownloadDirMouseExited(evt);
            }

            @Override
            public void mouseClicked(MouseEvent evt) {
                jBtn_DownloadDirMouseClicked(evt);
            }
        });
        jToolBar_CardPhoto.add(jBtn_DownloadDir);


        jBtn_Refresh.setBackground(new Color(255, 255, 255));
        jBtn_Refresh.setFont(jBtn_Refresh.getFont().deriveFont(13.0f));
        jBtn_Refresh.setForeground(new Color(51, 51, 51));
        jBtn_Refresh.setText(ezSharePCFrame.bundle.getString("刷新"));
        jBtn_Refresh.setBorder(null);
        jBtn_Refresh.setFocusable(false);
        jBtn_Refresh.setHorizontalTextPosition(SwingConstants.RIGHT);
        jBtn_Refresh.setMargin(new Insets(2, 2, 2, 2));
        jBtn_Refresh.setMaximumSize(new Dimension(jBtn_Refresh.getText().getBytes().length * 8 + 32, 36));
        jBtn_Refresh.setMinimumSize(new Dimension(jBtn_Refresh.getText().getBytes().length * 8 + 32, 36));
        jBtn_Refresh.setPreferredSize(new Dimension(jBtn_Refresh.getText().getBytes().length * 8 + 32, 36));
        jBtn_Refresh.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_RefreshMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_RefreshMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_RefreshMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_RefreshMouseExited(evt);
            }

            @Override
            public void mouseClicked(MouseEvent evt) {
                jBtn_RefreshMouseClicked(evt);
            }

        });
        jToolBar_CardPhoto.add(jBtn_Refresh);

        GroupLayout jPanel_ThumbViewLayout = new GroupLayout(jPanel_ThumbView);
        jPanel_ThumbView.setLayout(jPanel_ThumbViewLayout);
        jPanel_ThumbViewLayout.setHorizontalGroup(
                jPanel_ThumbViewLayout.createParallelGroup(Alignment.LEADING).addComponent(jToolBar_CardPhoto, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jScrollPane_CardPhotoFile, GroupLayout.DEFAULT_SIZE, 774, Short.MAX_VALUE));
        jPanel_ThumbViewLayout.setVerticalGroup(
                jPanel_ThumbViewLayout.createParallelGroup(Alignment.LEADING).addGroup(jPanel_ThumbViewLayout.createSequentialGroup().addComponent(jToolBar_CardPhoto, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED).addComponent(jScrollPane_CardPhotoFile, GroupLayout.DEFAULT_SIZE, 830, Short.MAX_VALUE)));

        jPanel_CardPhoto.add(jPanel_ThumbView, "card2");

        jPanel_PicPreView.setBackground(new Color(255, 255, 255));

        jToolBar_PreView.setBackground(new Color(255, 255, 255));
        jToolBar_PreView.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(204, 204, 204)));
        jToolBar_PreView.setFloatable(false);
        jToolBar_PreView.setMaximumSize(new Dimension(520, 40));
        jToolBar_PreView.setMinimumSize(new Dimension(480, 40));
        jToolBar_PreView.setPreferredSize(new Dimension(312, 40));

        jBtn_PicPre_Save.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_Save.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_Save.setToolTipText(ezSharePCFrame.bundle.getString("保存"));
        jBtn_PicPre_Save.setBorder(null);
        jBtn_PicPre_Save.setFocusable(false);
        jBtn_PicPre_Save.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_Save.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_Save.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_Save.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_Save.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_Save.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_SaveMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_SaveMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_SaveMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_SaveMouseExited(evt);
            }

        });
        jBtn_PicPre_Save.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_SaveActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_Save);

        jBtn_PicPre_PPage.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_PPage.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_PPage.setToolTipText(ezSharePCFrame.bundle.getString("前一张"));
        jBtn_PicPre_PPage.setBorder(null);
        jBtn_PicPre_PPage.setFocusable(false);
        jBtn_PicPre_PPage.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_PPage.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_PPage.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_PPage.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_PPage.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_PPage.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_PPageMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_PPageMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_PPageMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_PPageMouseExited(evt);
            }
        });
        jBtn_PicPre_PPage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_PPageActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_PPage);

        jBtn_PicPre_NPage.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_NPage.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_NPage.setToolTipText(ezSharePCFrame.bundle.getString("后一张"));
        jBtn_PicPre_NPage.setBorder(null);
        jBtn_PicPre_NPage.setFocusable(false);
        jBtn_PicPre_NPage.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_NPage.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_NPage.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_NPage.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_NPage.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_NPage.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_NPageMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_NPageMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_NPageMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_NPageMouseExited(evt);
            }
        });
        jBtn_PicPre_NPage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_NPageActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_NPage);

        jBtn_PicPre_Big.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_Big.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_Big.setToolTipText(ezSharePCFrame.bundle.getString("放大"));
        jBtn_PicPre_Big.setBorder(null);
        jBtn_PicPre_Big.setFocusable(false);
        jBtn_PicPre_Big.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_Big.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_Big.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_Big.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_Big.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_Big.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_BigMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_BigMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_BigMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_BigMouseExited(evt);
            }
        });
        jBtn_PicPre_Big.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_BigActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_Big);


        jBtn_PicPre_Small.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_Small.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_Small.setToolTipText(ezSharePCFrame.bundle.getString("缩小"));
        jBtn_PicPre_Small.setBorder(null);
        jBtn_PicPre_Small.setFocusable(false);
        jBtn_PicPre_Small.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_Small.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_Small.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_Small.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_Small.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_Small.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_SmallMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_SmallMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_SmallMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_SmallMouseExited(evt);
            }
        });
        jBtn_PicPre_Small.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_SmallActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_Small);

        jBtn_PicPre_ShunShi.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_ShunShi.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_ShunShi.setToolTipText(ezSharePCFrame.bundle.getString("顺时针旋转"));
        jBtn_PicPre_ShunShi.setBorder(null);
        jBtn_PicPre_ShunShi.setFocusable(false);
        jBtn_PicPre_ShunShi.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_ShunShi.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_ShunShi.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_ShunShi.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_ShunShi.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_ShunShi.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_ShunShiMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_ShunShiMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_ShunShiMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_ShunShiMouseExited(evt);
            }

        });
        jBtn_PicPre_ShunShi.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_ShunShiActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_ShunShi);

        jBtn_PicPre_NiShi.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_NiShi.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_NiShi.setToolTipText(ezSharePCFrame.bundle.getString("逆时针旋转"));
        jBtn_PicPre_NiShi.setBorder(null);
        jBtn_PicPre_NiShi.setFocusable(false);
        jBtn_PicPre_NiShi.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_NiShi.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_NiShi.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_NiShi.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_NiShi.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_NiShi.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_NiShiMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_NiShiMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_NiShiMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_NiShiMouseExited(evt);
            }
        });
        jBtn_PicPre_NiShi.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_NiShiActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_NiShi);

        jBtn_PicPre_ShuiPing.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_ShuiPing.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_ShuiPing.setToolTipText(ezSharePCFrame.bundle.getString("水平翻转"));
        jBtn_PicPre_ShuiPing.setBorder(null);
        jBtn_PicPre_ShuiPing.setFocusable(false);
        jBtn_PicPre_ShuiPing.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_ShuiPing.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_ShuiPing.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_ShuiPing.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_ShuiPing.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_ShuiPing.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_ShuiPingMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_ShuiPingMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_ShuiPingMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_ShuiPingMouseExited(evt);
            }

        });
        jBtn_PicPre_ShuiPing.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_ShuiPingActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_ShuiPing);

        jBtn_PicPre_ChuiZhi.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_ChuiZhi.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_ChuiZhi.setToolTipText(ezSharePCFrame.bundle.getString("垂直翻转"));
        jBtn_PicPre_ChuiZhi.setBorder(null);
        jBtn_PicPre_ChuiZhi.setFocusable(false);
        jBtn_PicPre_ChuiZhi.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_ChuiZhi.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_ChuiZhi.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_ChuiZhi.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_ChuiZhi.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_ChuiZhi.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_ChuiZhiMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_ChuiZhiMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_ChuiZhiMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_ChuiZhiMouseExited(evt);
            }
        });
        jBtn_PicPre_ChuiZhi.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_ChuiZhiActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_ChuiZhi);

        jBtn_PicPre_Return.setBackground(new Color(255, 255, 255));
        jBtn_PicPre_Return.setForeground(new Color(51, 51, 51));
        jBtn_PicPre_Return.setToolTipText(ezSharePCFrame.bundle.getString("返回"));
        jBtn_PicPre_Return.setBorder(null);
        jBtn_PicPre_Return.setFocusable(false);
        jBtn_PicPre_Return.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtn_PicPre_Return.setMaximumSize(new Dimension(52, 48));
        jBtn_PicPre_Return.setMinimumSize(new Dimension(48, 48));
        jBtn_PicPre_Return.setPreferredSize(new Dimension(48, 48));
        jBtn_PicPre_Return.setVerticalTextPosition(SwingConstants.BOTTOM);
        jBtn_PicPre_Return.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                jBtn_PicPre_ReturnMousePressed(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jBtn_PicPre_ReturnMouseReleased(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                jBtn_PicPre_ReturnMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                jBtn_PicPre_ReturnMouseExited(evt);
            }
        });
        jBtn_PicPre_Return.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtn_PicPre_ReturnActionPerformed(evt);
            }
        });
        jToolBar_PreView.add(jBtn_PicPre_Return);

        jScrollPane_Pre.setBackground(new Color(255, 255, 255));
        jScrollPane_Pre.setBorder(null);

        jPanel_Pre.setBackground(new Color(255, 255, 255));
        jPanel_Pre.setPreferredSize(new Dimension(800, 600));

        jScrollPane_PicPre.setBackground(new Color(255, 255, 255));
        jScrollPane_PicPre.setBorder(new LineBorder(new Color(250, 180, 9), 1, true));
        jScrollPane_PicPre.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane_PicPre.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jScrollPane_PicPre.setPreferredSize(new Dimension(610, 610));

        jPanel_PicPre.setBackground(new Color(255, 255, 255));
        jPanel_PicPre.setPreferredSize(new Dimension(610, 610));

        GroupLayout jPanel_PicPreLayout = new GroupLayout(jPanel_PicPre);
        jPanel_PicPre.setLayout(jPanel_PicPreLayout);
        jPanel_PicPreLayout.setHorizontalGroup(
                jPanel_PicPreLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 667, Short.MAX_VALUE)
        );
        jPanel_PicPreLayout.setVerticalGroup(
                jPanel_PicPreLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 673, Short.MAX_VALUE)
        );

        jScrollPane_PicPre.setViewportView(jPanel_PicPre);

        jLabel_PreFileName.setBackground(new Color(204, 204, 204));
        jLabel_PreFileName.setFont(jLabel_PreFileName.getFont().deriveFont(12.0f));
        jLabel_PreFileName.setForeground(new Color(51, 51, 51));
        jLabel_PreFileName.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_PreFileName.setText("jLabel1");

        jPanel_a.setBackground(new Color(255, 255, 255));
        jPanel_a.setPreferredSize(new Dimension(52, 0));

        jButton_PrePic.setBackground(new Color(255, 255, 255));
        jButton_PrePic.setFont(new Font("宋体", 1, 24));
        jButton_PrePic.setForeground(new Color(51, 153, 255));
        jButton_PrePic.setBorder(null);
        jButton_PrePic.setFocusable(false);
        jButton_PrePic.setPreferredSize(new Dimension(60, 100));
        jButton_PrePic.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jButton_PrePicMouseClicked(evt);
            }
        });
        jButton_PrePic.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_PrePicActionPerformed(evt);
            }
        });

        GroupLayout jPanel_aLayout = new GroupLayout(jPanel_a);
        jPanel_a.setLayout(jPanel_aLayout);
        jPanel_aLayout.setHorizontalGroup(
                jPanel_aLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel_aLayout.createSequentialGroup()
                                .addContainerGap(58, Short.MAX_VALUE)
                                .addComponent(jButton_PrePic, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        jPanel_aLayout.setVerticalGroup(
                jPanel_aLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel_aLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(jButton_PrePic, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        jPanel_b.setBackground(new Color(255, 255, 255));
        jPanel_b.setPreferredSize(new Dimension(52, 0));

        jButton_NextPic.setBackground(new Color(255, 255, 255));
        jButton_NextPic.setFont(new Font("宋体", 1, 24));
        jButton_NextPic.setForeground(new Color(51, 153, 255));
        jButton_NextPic.setBorder(null);
        jButton_NextPic.setFocusable(false);
        jButton_NextPic.setPreferredSize(new Dimension(60, 100));
        jButton_NextPic.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jButton_NextPicMouseClicked(evt);
            }
        });
        GroupLayout jPanel_bLayout = new GroupLayout(jPanel_b);
        jPanel_b.setLayout(jPanel_bLayout);
        jPanel_bLayout.setHorizontalGroup(
                jPanel_bLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_bLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jButton_NextPic, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(58, Short.MAX_VALUE))
        );
        jPanel_bLayout.setVerticalGroup(
                jPanel_bLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel_bLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(jButton_NextPic, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jPanel_c.setBackground(new Color(255, 255, 255));

        GroupLayout jPanel_cLayout = new GroupLayout(jPanel_c);
        jPanel_c.setLayout(jPanel_cLayout);
        jPanel_cLayout.setHorizontalGroup(
                jPanel_cLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel_cLayout.setVerticalGroup(
                jPanel_cLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 665, Short.MAX_VALUE)
        );

        jPanel_d.setBackground(new Color(255, 255, 255));

        GroupLayout jPanel_dLayout = new GroupLayout(jPanel_d);
        jPanel_d.setLayout(jPanel_dLayout);
        jPanel_dLayout.setHorizontalGroup(
                jPanel_dLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel_dLayout.setVerticalGroup(
                jPanel_dLayout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );

        jLabel_Thumb1.setBackground(new Color(255, 255, 255));
        jLabel_Thumb1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Thumb1MouseClicked(evt);
            }
        });

        GroupLayout jLabel_Thumb1Layout = new GroupLayout(jLabel_Thumb1);
        jLabel_Thumb1.setLayout(jLabel_Thumb1Layout);
        jLabel_Thumb1Layout.setHorizontalGroup(
                jLabel_Thumb1Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );
        jLabel_Thumb1Layout.setVerticalGroup(
                jLabel_Thumb1Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );

        jLabel_Thumb2.setBackground(new Color(255, 255, 255));
        jLabel_Thumb2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel_Thumb2MouseClicked(evt);
            }
        });

        GroupLayout jLabel_Thumb2Layout = new GroupLayout(jLabel_Thumb2);
        jLabel_Thumb2.setLayout(jLabel_Thumb2Layout);
        jLabel_Thumb2Layout.setHorizontalGroup(
                jLabel_Thumb2Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );
        jLabel_Thumb2Layout.setVerticalGroup(
                jLabel_Thumb2Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );

        jLabel_Thumb3.setBackground(new Color(255, 255, 255));
        jLabel_Thumb3.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Thumb3MouseClicked(evt);
            }
        });

        GroupLayout jLabel_Thumb3Layout = new GroupLayout(jLabel_Thumb3);
        jLabel_Thumb3.setLayout(jLabel_Thumb3Layout);
        jLabel_Thumb3Layout.setHorizontalGroup(
                jLabel_Thumb3Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );
        jLabel_Thumb3Layout.setVerticalGroup(
                jLabel_Thumb3Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );

        jLabel_Thumb4.setBackground(new Color(255, 255, 255));
        jLabel_Thumb4.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Thumb4MouseClicked(evt);
            }
        });

        GroupLayout jLabel_Thumb4Layout = new GroupLayout(jLabel_Thumb4);
        jLabel_Thumb4.setLayout(jLabel_Thumb4Layout);
        jLabel_Thumb4Layout.setHorizontalGroup(
                jLabel_Thumb4Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );
        jLabel_Thumb4Layout.setVerticalGroup(
                jLabel_Thumb4Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );

        jLabel_Thumb5.setBackground(new Color(255, 255, 255));
        jLabel_Thumb5.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jLabel_Thumb5MouseClicked(evt);
            }
        });

        GroupLayout jLabel_Thumb5Layout = new GroupLayout(jLabel_Thumb5);
        jLabel_Thumb5.setLayout(jLabel_Thumb5Layout);
        jLabel_Thumb5Layout.setHorizontalGroup(
                jLabel_Thumb5Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );
        jLabel_Thumb5Layout.setVerticalGroup(
                jLabel_Thumb5Layout.createParallelGroup(Alignment.LEADING)
                        .addGap(0, 100, Short.MAX_VALUE)
        );

        GroupLayout jPanel_PreLayout = new GroupLayout(jPanel_Pre);
        jPanel_Pre.setLayout(jPanel_PreLayout);
        jPanel_PreLayout.setHorizontalGroup(
                jPanel_PreLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel_PreLayout.createSequentialGroup()
                                .addComponent(jPanel_a, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE)
                                .addGap(12, 12, 12)
                                .addComponent(jLabel_Thumb1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Thumb2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(jLabel_Thumb3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_Thumb4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(8, 8, 8)
                                .addComponent(jLabel_Thumb5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel_b, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE))
                        .addComponent(jLabel_PreFileName, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel_PreLayout.createSequentialGroup()
                                .addComponent(jPanel_c, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jScrollPane_PicPre, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel_d, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel_PreLayout.setVerticalGroup(
                jPanel_PreLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, jPanel_PreLayout.createSequentialGroup()
                                .addGroup(jPanel_PreLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(jPanel_PreLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(jPanel_PreLayout.createParallelGroup(Alignment.TRAILING)
                                                        .addComponent(jPanel_c, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jPanel_d, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addComponent(jScrollPane_PicPre, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jLabel_PreFileName)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(jPanel_PreLayout.createParallelGroup(Alignment.TRAILING)
                                        .addGroup(jPanel_PreLayout.createParallelGroup(Alignment.LEADING, false)
                                                .addComponent(jPanel_a, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                                                .addComponent(jPanel_b, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
                                        .addComponent(jLabel_Thumb1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Thumb2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Thumb3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Thumb4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel_Thumb5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        jScrollPane_Pre.setViewportView(jPanel_Pre);

        GroupLayout jPanel_PicPreViewLayout = new GroupLayout(jPanel_PicPreView);
        jPanel_PicPreView.setLayout(jPanel_PicPreViewLayout);
        jPanel_PicPreViewLayout.setHorizontalGroup(
                jPanel_PicPreViewLayout.createParallelGroup(Alignment.LEADING).addComponent(jScrollPane_Pre, GroupLayout.DEFAULT_SIZE, 774, Short.MAX_VALUE).addGroup(jPanel_PicPreViewLayout
                        .createSequentialGroup().addContainerGap().addComponent(jToolBar_PreView, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel_PicPreViewLayout.setVerticalGroup(
                jPanel_PicPreViewLayout.createParallelGroup(Alignment.LEADING).addGroup(jPanel_PicPreViewLayout.createSequentialGroup().addComponent(jToolBar_PreView, GroupLayout.DEFAULT_SIZE, 48, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED).addComponent(jScrollPane_Pre, GroupLayout.DEFAULT_SIZE, 828, Short.MAX_VALUE)));

        jPanel_CardPhoto.add(jPanel_PicPreView, "card3");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(jScrollPane_CardPhotoDir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jPanel_Prompt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(jPanel_CardPhoto, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel_CardPhoto, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jScrollPane_CardPhotoDir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanel_Prompt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
    }

    public JButton jBtn_ChooseAll;
    public JButton jBtn_Download;
    public JButton jBtn_DownloadDir;
    public JButton jBtn_PicPre_Big;
    public JButton jBtn_PicPre_ChuiZhi;
    public JButton jBtn_PicPre_NPage;
    public JButton jBtn_PicPre_NiShi;
    public JButton jBtn_PicPre_PPage;
    public JButton jBtn_PicPre_Return;
    public JButton jBtn_PicPre_Save;
    public JButton jBtn_PicPre_ShuiPing;
    public JButton jBtn_PicPre_ShunShi;
    public JButton jBtn_PicPre_Small;
    public JButton jBtn_Refresh;
    public JButton jButton_NextPic;
    public JButton jButton_PrePic;
    public JLabel jLabel_NextPage;
    public JLabel jLabel_Page1;
    public JLabel jLabel_Page2;
    public JLabel jLabel_Page3;
    public JLabel jLabel_Page4;
    public JLabel jLabel_Page5;
    public JLabel jLabel_Page6;
    public JLabel jLabel_Page7;
    public JLabel jLabel_PreFileName;
    public JLabel jLabel_PrePage;
    public JLabel jLabel_PromptInfo;
    public JPanel jLabel_Thumb1;
    public JPanel jLabel_Thumb2;
    public JPanel jLabel_Thumb3;
    public JPanel jLabel_Thumb4;
    public JPanel jLabel_Thumb5;
    public JPanel jPanel1;
    public JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    public JPanel jPanel_CardPhoto;
    public JPanel jPanel_CardPhotoFile;
    public JPanel jPanel_MainPage;
    public JPanel jPanel_NNextPage;
    public JPanel jPanel_OnePage;
    public JPanel jPanel_PPrePage;
    public JPanel jPanel_Page;
    public JPanel jPanel_PicPre;
    public JPanel jPanel_PicPreView;
    public JPanel jPanel_Pre;
    private JPanel jPanel_Prompt;
    public JPanel jPanel_PromptThumb;
    public JPanel jPanel_ThumbView;
    private JPanel jPanel_a;
    private JPanel jPanel_b;
    private JPanel jPanel_c;
    private JPanel jPanel_d;
    public JScrollPane jScrollPane_CardPhotoDir;
    public JScrollPane jScrollPane_CardPhotoFile;
    public JScrollPane jScrollPane_PicPre;
    public JScrollPane jScrollPane_Pre;
    public JToolBar jToolBar_CardPhoto;
    private JToolBar jToolBar_PreView;
    public JTree jTree_CardPhotoDir;

}
