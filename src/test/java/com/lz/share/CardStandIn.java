package com.lz.share;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Calendar;
import javax.imageio.ImageIO;

/**
 * 测试用：在一个新建的文件夹上启动卡片替身 stubs/EzShareCard.java（端口 80，一个 JVM 只启动一次）。
 * 照片文件夹 DCIM：5 张 JPG；MOVIE：2 个 MP4 和 1 张 JPG。时间都在 2020-03-14 10 点，分钟不同。
 */
public class CardStandIn {

    public static File folder;
    private static Process process;

    public static synchronized File start() throws Exception {
        if (process != null) {
            return folder;
        }
        folder = Files.createTempDirectory("ezcard").toFile();
        File dcim = new File(folder, "DCIM");
        File movie = new File(folder, "MOVIE");
        dcim.mkdir();
        movie.mkdir();
        for (int i = 1; i <= 5; i++) {
            // 10:00:00, 10:00:00, 10:02:00, 10:03:00, 10:04:00
            writeImage(new File(dcim, "IMG_000" + i + ".JPG"), i, i <= 2 ? 0 : i - 1);
        }
        writeImage(new File(movie, "IMG_0100.JPG"), 9, 0);
        stamp(Files.write(new File(movie, "MOV_0001.MP4").toPath(), new byte[3000]).toFile(), 6);
        stamp(Files.write(new File(movie, "MOV_0002.MP4").toPath(), new byte[4000]).toFile(), 1);
        process = new ProcessBuilder("java", "stubs/EzShareCard.java", folder.getPath())
                .redirectErrorStream(true).redirectOutput(new File("target/card-stand-in.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 100; i++) {
            try (Socket s = new Socket("127.0.0.1", 80)) {
                return folder;
            } catch (IOException e) {
                Thread.sleep(200);
            }
        }
        throw new IllegalStateException("card stand-in did not start");
    }

    public static void writeImage(File f, int shade, int minute) throws IOException {
        BufferedImage img = new BufferedImage(64 + shade, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(shade * 25, 90, 160));
        g.fillRect(0, 0, img.getWidth(), 48);
        g.dispose();
        ImageIO.write(img, "jpg", f);
        stamp(f, minute);
    }

    static void stamp(File f, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2020, Calendar.MARCH, 14, 10, minute, 0);
        f.setLastModified(c.getTimeInMillis());
    }

    /** FAT 日期时间 (fatDate << 16) | fatTime，与卡片相同 */
    public static long fatTime(int minute) {
        long date = ((2020 - 1980) << 9) | (3 << 5) | 14;
        return (date << 16) | (10 << 11) | (minute << 5);
    }
}
