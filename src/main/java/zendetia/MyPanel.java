/*
 * Paints one Image in one of two ways: stretched to fill the panel when it is built from a
 * resource path, otherwise scaled down and centred, never enlarged. Another constructor downloads
 * a whole card file into allDownData while moving a progress bar, decodes it as the image, and
 * sets strError when the download or decoding fails. The rotate and flip methods draw through an
 * AffineTransform into a new ARGB image and leave the panel's own image unchanged.
 */
package zendetia;

import com.lz.share.EZFile;
import com.lz.share.EZShare;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * 显示图片的面板：标题栏背景、表格图标、缩略图和大图预览
 *
 */
public class MyPanel extends JPanel {

    private Image image;                  //显示的图片
    private boolean bStretch = false;     //背景图铺满整个面板
    public byte[] allDownData;            //预览时下载的整个文件
    public String strError;               //下载失败的原因

    public MyPanel() {
        super();
    }

    //标题栏背景
    public MyPanel(String resourcePath) {
        super();
        image = new ImageIcon(getClass().getResource(resourcePath)).getImage();
        bStretch = true;
    }

    //表格中的状态、类型图标
    public MyPanel(ImageIcon icon) {
        super();
        image = icon.getImage();
        setOpaque(true);
    }

    //预览：从卡上下载整个文件，更新进度条
    public MyPanel(EZFile ezFile, JProgressBar jProgress) {
        super();
        // Requests bytes 0 through size-1, the whole file; a null stream gives an error message,
        // with EZShare.lostFile choosing between the file-missing and disconnected texts.
        InputStream in = EZShare.shareDownload(ezFile.getImgURL(), 0.0, (double) (ezFile.getSize() - 1));
        if (in == null) {
            strError = ezSharePCFrame.bundle.getString(EZShare.lostFile ? "文件不存在" : "EZSHARE连接已断开");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                if (ezFile.getSize() > 0) {
                    // Long arithmetic keeps the percentage from overflowing: 65,536 bytes of a
                    // 1,000,000-byte file gives 6.
                    jProgress.setValue((int) (out.size() * 100L / ezFile.getSize()));
                }
            }
            in.close();
            allDownData = out.toByteArray();
            // ImageIO returns null for formats it cannot decode, which the check below reports as
            // unsupported RAW.
            image = ImageIO.read(new ByteArrayInputStream(allDownData));
        } catch (IOException ex) {
            strError = ezSharePCFrame.bundle.getString("EZSHARE连接已断开");
            try {
                in.close();
            } catch (IOException ex1) {
            }
            // On this path allDownData stays null and no image is set, so strError is how the
            // failure is seen.
            return;
        }
        if (image == null) {
            strError = ezSharePCFrame.bundle.getString("不支持RAW格式预览");
        }
    }

    /**
     * setIcon repaints at once; setImage only stores the image and waits for the next repaint.
     */
    public void setIcon(Image img) {
        image = img;
        repaint();
    }

    public Image getIcon() {
        return image;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image img) {
        image = img;
    }

    private static BufferedImage toBuffered(Image img) {
        if (img instanceof BufferedImage) {
            return (BufferedImage) img;
        }
        // ImageIcon waits for the image to finish loading, so its width and height are known
        // before it is copied into an ARGB buffer.
        ImageIcon icon = new ImageIcon(img);
        BufferedImage bi = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics g = bi.createGraphics();
        g.drawImage(icon.getImage(), 0, 0, null);
        g.dispose();
        return bi;
    }

    //按变换画到新图上，新图宽高为 w、h
    private static Image transform(Image img, AffineTransform at, int w, int h) {
        BufferedImage src = toBuffered(img);
        BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = dst.createGraphics();
        g.drawImage(src, at, null);
        g.dispose();
        return dst;
    }

    //顺时针旋转90度
    public Image getImage_rote90(Image img) {
        int w = img.getWidth(null), h = img.getHeight(null);
        // Maps (x, y) to (h - y, x): the top-left corner lands at the top-right of an h-by-w
        // result, a clockwise quarter turn.
        AffineTransform at = new AffineTransform(0, 1, -1, 0, h, 0);
        return transform(img, at, h, w);
    }

    //逆时针旋转90度
    public Image getImage_rote270(Image img) {
        int w = img.getWidth(null), h = img.getHeight(null);
        // Maps (x, y) to (y, w - x): the top-left corner lands at the bottom-left of an h-by-w
        // result.
        AffineTransform at = new AffineTransform(0, -1, 1, 0, 0, w);
        return transform(img, at, h, w);
    }

    //水平翻转
    public Image flipImage_H(Image img) {
        int w = img.getWidth(null), h = img.getHeight(null);
        // Maps x to w - x, swapping left and right within the same size.
        return transform(img, new AffineTransform(-1, 0, 0, 1, w, 0), w, h);
    }

    //垂直翻转
    public Image flipImage_V(Image img) {
        int w = img.getWidth(null), h = img.getHeight(null);
        return transform(img, new AffineTransform(1, 0, 0, -1, 0, h), w, h);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image == null) {
            return;
        }
        int iw = image.getWidth(this), ih = image.getHeight(this);
        // A size of -1 means the image is still loading; because this panel is the observer, it is
        // repainted when the size is known.
        if (iw <= 0 || ih <= 0) {
            return;
        }
        if (bStretch) {
            g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
            return;
        }
        //按比例缩小到面板内，居中显示
        double scale = Math.min(1.0, Math.min((double) getWidth() / iw, (double) getHeight() / ih));
        int w = (int) (iw * scale), h = (int) (ih * scale);
        g.drawImage(image, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, this);
    }
}
