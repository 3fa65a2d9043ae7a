/*
 * Downloads one image from a URL and draws it on a MyPanel, running as a pooled task. With a null
 * CardPhoto the URL is fixed by Init. With a CardPhoto, run first checks mainFrame.AllowOpr(). It
 * then reads the URL from the list at the current strip edge, and afterwards resets the preview
 * pane sizes. A null image or an IOException shows the bundled picture named by the CANNOTGETPNG
 * key instead.
 */
package zendetia;

import java.awt.Dimension;
import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ShowThumbThread implements Runnable {

    private String URL;
    private MyPanel label;
    private CardPhoto cp;
    private boolean prePic;

    public void Init(boolean prePic, String URL, MyPanel label, CardPhoto cp) {
        // The URL passed in is kept only when cp is null. With a CardPhoto it is looked up again
        // in run.
        if (cp == null) {
            this.URL = URL;
        }
        this.prePic = prePic;
        this.label = label;
        this.cp = cp;
    }

    @Override
    public void run() {
        URL url;
        try {
            if (cp != null) {
                if (!cp.mainFrame.AllowOpr()) {
                    return;
                }
                // prePic chooses the left edge of the strip (picPreThumbsLeftIndex), and false
                // chooses its right edge (picPreThumbsLeftIndex + 4), both read at run time.
                if (prePic) {
                    URL = cp.listPreThumbsEZFile.get(cp.picPreThumbsLeftIndex).getThumbURL();
                } else {
                    URL = cp.listPreThumbsEZFile.get(cp.picPreThumbsLeftIndex + 4).getThumbURL();

                }
            }
            // A malformed URL throws MalformedURLException, an IOException, so it also lands on
            // the fallback image. ImageIO.read returns null when no installed reader handles the
            // data.
            url = new URL(URL);
            Image image = ImageIO.read(url);
            if (image != null) {
                label.setIcon(image);
            } else {
                label.setIcon(new ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("CANNOTGETPNG"))).getImage());
            }
            if (cp != null) {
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
        } catch (IOException ex) {
            label.setIcon(new ImageIcon(getClass().getResource(ezSharePCFrame.bundle.getString("CANNOTGETPNG"))).getImage());
        }
    }

}
