/*
 * Renders cells of the downloading table. Columns 0 and 1 show an Image in a new MyPanel. Column 4
 * shows a 0–100 progress bar held in one panel that is reused for every row. Other columns go
 * through an inner default renderer. Selection colors match the downloaded-files renderer.
 */
package zendetia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DownloadingTableCellRenderer extends DefaultTableCellRenderer {  
	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	/**
	 * A single panel and bar are shared by all progress cells. Each call sets the bar's value
	 * before returning the panel, so rows never keep a value of their own.
	 */
	private final JPanel jp = new JPanel();  
	private final JProgressBar jProgress = new JProgressBar(0, 100);  

	public DownloadingTableCellRenderer() {  
		super();  
		setOpaque(true);  
		GroupLayout jPanel_PicPreLayout = new GroupLayout(jp);
		jp.setLayout(jPanel_PicPreLayout);
		// The bar is fixed at 120 by 12 pixels. The layout is 2 pixels of left gap and no right
		// gap, which makes 122 wide, and 10 pixels above with 6 below, which makes 28 tall.
		jPanel_PicPreLayout.setHorizontalGroup(
				jPanel_PicPreLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel_PicPreLayout.createSequentialGroup()
						.addGap(2, 2, 2)
						.addComponent(jProgress, 120, 120, 120)
						.addContainerGap(0, 0))
				);
		jPanel_PicPreLayout.setVerticalGroup(
				jPanel_PicPreLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel_PicPreLayout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(jProgress, 12, 12, 12)
						.addContainerGap(6, 6))
				);

		jProgress.setBackground(new java.awt.Color(153, 153, 255));//背景色  
		jProgress.setForeground(new java.awt.Color(204, 255, 0));//前景色
		jProgress.setBorder(null);    
	}  

	@Override  
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,  
			boolean hasFocus, int row, int column) {  
		if (column == 0 || column == 1) {
			MyPanel jl = new MyPanel(new ImageIcon((Image) value));
			if (isSelected) {
				jl.setBackground(new Color(250, 210, 155));
			} else {
				jl.setBackground(new Color(255, 255, 255));
			}
			return jl;
		}

		if (column == 4) {  
			// The cell text is parsed as an integer, so a non-numeric value throws. JProgressBar's
			// model clamps numbers outside 0 to 100 to the nearest end.
			jProgress.setValue(Integer.valueOf(value.toString()));  
			if (isSelected) {  
				jp.setBackground(new Color(250, 210, 155));
			} else {  
				jp.setBackground(new Color(255, 255,255 )); 
			}  
			return jp;  
		} else {  
			if (isSelected) {  
				setBackground(new Color(250, 210, 155));
			} else {  
				setBackground(new Color(255, 255, 255)); 
			}  
			Component c = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// The delegate returns a different component from this one, so the chosen background
			// is copied onto it.
			c.setBackground(getBackground());	//颜色设在返回的组件上
			return c;
		}  
	}  
}
