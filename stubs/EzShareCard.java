// Stand-in for the ezShare Wi-Fi SD card (a device these machines lack). Not the card's firmware:
// a small HTTP server that answers the card API calls the client makes (see README.md), serving a
// folder of real files. Each subfolder of the folder is a card folder. Run with
//   java stubs/EzShareCard.java <folder> [--port 80] [--mac M] [--password PW] [--version V]
// and point ezshare.card at it with -Djdk.net.hosts.file=stubs/hosts.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class EzShareCard {

    static final Charset GB2312 = Charset.forName("GB2312");
    static final String[] RAW = {"RAW", "CRW", "DCR", "MRW", "ORF", "RAF", "X3F", "NEF", "KDC", "PTX", "PEF", "CR2", "TIF",
        "MOS", "K25", "MEF", "MPO", "SRF", "SR2", "DNG", "ARW", "RW2", "BAY", "DCS", "DRF", "NRW", "RWL", "SRW", "3FR", "PNG",
        "TIFF", "BMP"};
    static final String[] VIDEO = {"AVI", "MOV", "MP4", "MPG", "MTS", "ASF", "3GP"};

    final File root;
    final Map<String, String> opts = new HashMap<>();
    boolean push = false;

    EzShareCard(File root) {
        this.root = root;
        opts.put("port", "80");
        opts.put("mac", "00-1A-2B-3C-4D-5E");
        opts.put("password", "admin");
        opts.put("ssid", "ez Share");
        opts.put("wifikey", "88888888");
        opts.put("channel", "6");
        opts.put("version", "ezshare:4.2.0:20140101:0:2.1:0:0:SD-10MB/s");
    }

    public static void main(String[] args) throws IOException {
        EzShareCard card = new EzShareCard(new File(args[0]).getAbsoluteFile());
        for (int i = 1; i + 1 < args.length; i += 2) {
            card.opts.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        }
        // Binds to loopback only, so only this machine can reach it, unlike the card, which serves
        // clients that join its own Wi-Fi network.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(card.opts.get("port"))), 50);
        server.createContext("/", card::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("ezShare card stand-in on port " + card.opts.get("port") + " serving " + card.root);
    }

    static boolean endsWithAny(String name, String[] list) {
        for (String ext : list) {
            if (name.toUpperCase().endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    /** 0 = photo, 1 = video, -1 = neither */
    static int fileType(String name) {
        String up = name.toUpperCase();
        if (up.endsWith(".JPG") || up.endsWith(".JPEG") || endsWithAny(up, RAW)) {
            return 0;
        }
        return endsWithAny(up, VIDEO) ? 1 : -1;
    }

    /** FAT date and time, local time: (fatDate << 16) | fatTime */
    static long fatTime(File f) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(f.lastModified());
        long date = ((c.get(Calendar.YEAR) - 1980) << 9) | ((c.get(Calendar.MONTH) + 1) << 5) | c.get(Calendar.DAY_OF_MONTH);
        long time = (c.get(Calendar.HOUR_OF_DAY) << 11) | (c.get(Calendar.MINUTE) << 5) | (c.get(Calendar.SECOND) / 2);
        return (date << 16) | time;
    }

    File[] folders() {
        File[] dirs = root.listFiles(File::isDirectory);
        if (dirs == null) {
            return new File[0];
        }
        Arrays.sort(dirs);
        return dirs;
    }

    List<File> files(File dir, int type) {
        List<File> list = new ArrayList<>();
        File[] all = dir.listFiles(File::isFile);
        if (all != null) {
            Arrays.sort(all);
            for (File f : all) {
                if (fileType(f.getName()) == type) {
                    list.add(f);
                }
            }
        }
        return list;
    }

    List<File> allFiles(int type) {
        List<File> list = new ArrayList<>();
        for (File dir : folders()) {
            list.addAll(files(dir, type));
        }
        return list;
    }

    static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    }

    static String xml(String body) {
        return "<?xml version=\"1.0\" encoding=\"gb2312\"?>\n" + body;
    }

    String photoXml(File f, int type) throws IOException {
        String path = enc(f.getParentFile().getName()) + "/" + enc(f.getName());
        return "<photo type=\"" + type + "\"><name><![CDATA[" + f.getName() + "]]></name><fileSize>" + f.length()
                + "</fileSize><createTime>" + fatTime(f) + "</createTime><thumbURL><![CDATA[http://ezshare.card/thumb/" + path
                + "]]></thumbURL><imgURL><![CDATA[http://ezshare.card/file/" + path + "]]></imgURL></photo>";
    }

    static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                } else if (!kv.isEmpty()) {
                    q.put(kv, "");
                }
            }
        }
        return q;
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex);
            if (path.startsWith("/file/")) {
                sendFile(ex, locate(path.substring(6)));
            } else if (path.startsWith("/thumb/")) {
                File f = locate(path.substring(7));
                if (f == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, "image/jpeg", thumb(f));
                }
            } else if (path.equals("/client")) {
                send(ex, 200, "text/xml", client(q).getBytes(GB2312));
            } else if (path.equals("/publicdir/sendurl")) {
                String ok = opts.get("password").equals(q.get("password")) ? "1" : "-1";
                send(ex, 200, "text/xml", xml("<login><clientLogin>" + ok + "</clientLogin></login>").getBytes(GB2312));
            } else if (path.equals("/config")) {
                // New settings are only kept in memory until the process exits and change no
                // actual network, unlike the card, which applies them to its Wi-Fi access point.
                if (q.containsKey("ssid")) {
                    opts.put("ssid", q.get("ssid"));
                    opts.put("wifikey", q.get("pass"));
                    opts.put("channel", q.get("channel"));
                    opts.put("password", q.get("auth"));
                }
                send(ex, 200, "text/xml", xml("<device><ssid><![CDATA[" + opts.get("ssid") + "]]></ssid><password><![CDATA["
                        + opts.get("wifikey") + "]]></password><auth><![CDATA[" + opts.get("password") + "]]></auth><chanel>"
                        + opts.get("channel") + "</chanel><mac>" + opts.get("mac") + "</mac></device>").getBytes(GB2312));
            } else if (path.equals("/logout")) {
                send(ex, 200, "text/xml", xml("<logout>1</logout>").getBytes(GB2312));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    String client(Map<String, String> q) throws IOException {
        String command = q.getOrDefault("command", "");
        StringBuilder sb = new StringBuilder();
        if (command.equals("devicemac")) {
            return xml("<device><mac>" + opts.get("mac") + "</mac></device>");
        } else if (command.equals("version")) {
            return xml("<util><version>" + opts.get("version") + "</version></util>");
        } else if (command.equals("maxtime")) {
            File latest = null;
            for (File f : allFiles(Integer.parseInt(q.get("fileType")))) {
                if (latest == null || fatTime(f) > fatTime(latest)
                        || (fatTime(f) == fatTime(latest) && f.getName().compareToIgnoreCase(latest.getName()) > 0)) {
                    latest = f;
                }
            }
            return xml("<util><time>" + (latest == null ? 0 : fatTime(latest)) + "</time><filename><![CDATA["
                    + (latest == null ? "" : latest.getName()) + "]]></filename></util>");
        } else if (command.equals("GetFolders")) {
            int type = Integer.parseInt(q.get("FolderType"));
            for (File dir : folders()) {
                int count = files(dir, type).size();
                if (count > 0) {
                    sb.append("<folder><name><![CDATA[").append(dir.getName()).append("]]></name><count>").append(count)
                            .append("</count></folder>");
                }
            }
            return xml("<folders>" + sb + "</folders>");
        } else if (command.equals("GetFiles")) {
            int type = Integer.parseInt(q.get("showFileType"));
            int page = Integer.parseInt(q.get("pageId"));
            int num = Integer.parseInt(q.get("pageNum"));
            List<File> list = files(new File(root, q.get("folderDir")), type);
            for (int i = (page - 1) * num; i >= 0 && i < list.size() && i < page * num; i++) {
                sb.append(photoXml(list.get(i), type));
            }
            return xml("<photos>" + sb + "</photos>");
        } else if (command.equals("Getallfiles")) {
            int type = Integer.parseInt(q.get("fileType"));
            long ctime = Long.parseLong(q.get("ctime"));
            String name = q.getOrDefault("filename", "");
            List<File> list = allFiles(type);
            list.sort(Comparator.comparingLong(EzShareCard::fatTime));
            for (File f : list) {
                long t = fatTime(f);
                if (t > ctime || (t == ctime && f.getName().compareToIgnoreCase(name) > 0)) {
                    sb.append(photoXml(f, type));
                }
            }
            return xml("<photos>" + sb + "</photos>");
        } else if (command.equals("push")) {
            push = "1".equals(q.get("pushAction"));
            return xml("<action><pushStatus>" + (push ? 1 : 0) + "</pushStatus><updateStatus>0</updateStatus></action>");
        }
        return xml("<error>unknown command</error>");
    }

    File locate(String rawPath) throws IOException {
        String[] parts = rawPath.split("/");
        if (parts.length != 2) {
            return null;
        }
        File f = new File(new File(root, URLDecoder.decode(parts[0], "UTF-8")), URLDecoder.decode(parts[1], "UTF-8"));
        return f.isFile() && !parts[0].contains("..") ? f : null;
    }

    static byte[] thumb(File f) throws IOException {
        BufferedImage src = null;
        try {
            src = ImageIO.read(f);
        } catch (IOException e) {
            src = null;
        }
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, 160, 120);
        if (src != null) {
            double scale = Math.min(160.0 / src.getWidth(), 120.0 / src.getHeight());
            int w = (int) (src.getWidth() * scale), h = (int) (src.getHeight() * scale);
            g.drawImage(src, (160 - w) / 2, (120 - h) / 2, w, h, null);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    static void sendFile(HttpExchange ex, File f) throws IOException {
        if (f == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        long len = f.length(), begin = 0, end = len - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] be = range.substring(6).split("-", -1);
            begin = Long.parseLong(be[0].trim());
            if (be.length > 1 && !be[1].trim().isEmpty()) {
                end = Math.min(Long.parseLong(be[1].trim()), len - 1);
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        if (range != null) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + begin + "-" + end + "/" + len);
        }
        long count = Math.max(0, end - begin + 1);
        ex.sendResponseHeaders(range != null ? 206 : 200, count == 0 ? -1 : count);
        try (RandomAccessFile raf = new RandomAccessFile(f, "r"); OutputStream out = ex.getResponseBody()) {
            raf.seek(begin);
            byte[] buf = new byte[64 * 1024];
            while (count > 0) {
                int n = raf.read(buf, 0, (int) Math.min(buf.length, count));
                if (n < 0) {
                    break;
                }
                out.write(buf, 0, n);
                count -= n;
            }
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
