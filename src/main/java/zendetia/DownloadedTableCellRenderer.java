/*
 * Renders cells of a downloaded-files table. Columns 0 and 1 hold Images, each drawn in a new
 * MyPanel. Every other column is drawn by an inner default renderer. Selected rows get the color
 * (250, 210, 155) and the rest are white.
 */
package zendetia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DownloadedTableCellRenderer extends DefaultTableCellRenderer {  
	/**
	 * A separate delegate draws the text cells; this object's own background serves only to carry
	 * the chosen color.
	 */
	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	@Override  
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,  
			boolean hasFocus, int row, int column) {
		if (column == 0 || column == 1) {
			// The value must be an Image, or the cast throws.
			MyPanel jl = new MyPanel(new ImageIcon((Image) value));
			if (isSelected) {
				jl.setBackground(new Color(250, 210, 155));
			} else {
				jl.setBackground(new Color(255, 255, 255));
			}
			return jl;
		}
		if (isSelected) {  
			setBackground(new Color(250, 210, 155));
		} else { 
			setBackground(new Color(255, 255,255 ));
		}  

		Component c = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The inner renderer returns its own component, so the color must be copied onto it.
		c.setBackground(getBackground());	//颜色设在返回的组件上
		return c;
	}  
}
