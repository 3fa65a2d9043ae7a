/*
 * Wraps a device's local HTTP interface in static calls. Each request builds a query URL, and some
 * also append a millisecond time parameter. The reply is fetched as a string through
 * EZNetUtil.doHttp and turned from XML into model objects by a SAX parser from newParserFactory
 * with a matching handler. Downloads instead open HttpURLConnection streams directly, optionally
 * asking for a byte Range. Static fields hold one lazily built Apache HttpClient guarded by
 * _writeLock, its timeouts, and a lostFile flag from the last range download; helpers also test
 * file names by suffix and unpack packed 32-bit date-time values.
 */
package com.lz.share;

import com.lz.util.EZNetUtil;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class EZShare {

    /**
     * Zero-length array used only as a monitor for getHttpClient and shutdownHttpClient; it is
     * public, so outside code can lock on the same object.
     */
    public static final byte[] _writeLock = new byte[0];
    /**
     * Shared client: null until the first getHttpClient call, and null again once a rebuild
     * discards it.
     */
    private static HttpClient httpClient;
    /**
     * When set, the next getHttpClient call made while httpClientUseNum is 0 shuts the client down
     * and replaces it; the flag stays set until that happens.
     */
    public static boolean wifiChange = false;
    /**
     * getHttpClient only reads this count, as a gate: any nonzero value postpones the rebuild that
     * wifiChange requests.
     */
    public static int httpClientUseNum = 0;
    /**
     * Set true by the range download when the server answers not-found, and reset at the start of
     * each such download.
     */
    public static boolean lostFile = false;
    /**
     * Socket read timeout in milliseconds, applied only when a new client is built; the
     * HttpURLConnection downloads use their own fixed values.
     */
    public static int SoTimeout = 10000;
    /**
     * Connect timeout in milliseconds, read only when a new client is built, like SoTimeout.
     */
    public static int ConnectionTimeout = 6000;

    /**
     * Returns the shared client, building it on first use or after a requested rebuild; the whole
     * check-and-build runs under _writeLock, so two threads never build two clients.
     */
    public static HttpClient getHttpClient() {
        synchronized (EZShare._writeLock) {
            if (wifiChange && httpClientUseNum == 0) {
                if (httpClient != null && httpClient.getConnectionManager() != null) {
                    // The old pool is shut down before its reference is dropped, so its open
                    // sockets are released.
                    httpClient.getConnectionManager().shutdown();
                    httpClient = null;
                    // The flag is cleared only when an old client was actually shut down.
                    wifiChange = false;
                }
            }
            if (httpClient == null) {
                HttpParams params = new BasicHttpParams();

                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                // ISO-8859-1 is the default charset for request and response content that declares
                // none.
                HttpProtocolParams.setContentCharset(params, "ISO-8859-1");

                // Requests with a body send Expect: 100-continue and wait for the server's
                // go-ahead before sending the body.
                HttpProtocolParams.setUseExpectContinue(params, true);

                HttpConnectionParams.setConnectionTimeout(params, ConnectionTimeout);

                HttpConnectionParams.setSoTimeout(params, SoTimeout);

                // Maps http to port 80 with plain sockets and https to port 443 with the default
                // SSL socket factory.
                SchemeRegistry schReg = new SchemeRegistry();
                schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

                // The thread-safe manager lets several threads use the one client at once, each
                // leasing its own connection.
                ClientConnectionManager connMgr = new ThreadSafeClientConnManager(params, schReg);

                httpClient = new DefaultHttpClient(connMgr, params);
            }
            return httpClient;
        }
    }

    public static void shutdownHttpClient() {
        synchronized (EZShare._writeLock) {
            if (httpClient != null && httpClient.getConnectionManager() != null) {
            }
        }
    }
    /**
     * Upper-case suffixes that isRAW accepts; PNG, TIFF and BMP are listed along with the rest.
     */
    private static String[] RAW_File_Class =
    {"RAW", "CRW", "DCR", "MRW", "ORF", "RAF", "X3F",
        "NEF", "KDC", "PTX", "PEF", "CR2", "TIF", "MOS", "K25",
        "MEF", "MPO", "SRF", "SR2", "DNG", "ARW", "RW2", "BAY", "DCS",
        "DRF", "NRW", "RWL", "SRW", "3FR", "PNG", "TIFF", "BMP"
    };
    /**
     * Upper-case suffixes that isVideo accepts.
     */
    private static String[] VIDEO_Class = {"AVI", "MOV", "MP4", "MPG", "MTS", "ASF", "3GP"};

    /**
     * Upper-cases the name and tests it against each suffix, so case is ignored: 'img_01.cr2' ends
     * with CR2 and returns true. A null name returns false.
     */
    public static boolean isRAW(String name) {
        if (name == null) {
            return false;
        }
        for (int i = 0; i < RAW_File_Class.length; i++) {
            if (name.toUpperCase().endsWith(RAW_File_Class[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same suffix test over VIDEO_Class; for example 'clip.mp4' returns true and null returns
     * false.
     */
    public static boolean isVideo(String name) {
        if (name == null) {
            return false;
        }
        for (int i = 0; i < VIDEO_Class.length; i++) {
            if (name.toUpperCase().endsWith(VIDEO_Class[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the encoded password and maps the reply by substring search rather than XML parsing: 1
     * for the success login tag, -2 for the -2 tag, and -1 for anything else, including no reply.
     */
    public static int shareLogin(String userPass) {
        // The one-argument URLEncoder.encode uses the platform default charset, so non-ASCII
        // passwords are sent in that encoding.
        String url = "http://ezshare.card/publicdir/sendurl?client=1&password=" + URLEncoder.encode(userPass);
        url += getTimeParam();
        String netData = EZNetUtil.doHttp(url);
        if (netData != null) {
            if (netData.indexOf("<clientLogin>1</clientLogin>") > 0)
            {
                return 1;
            } else if (netData.indexOf("<clientLogin>-2</clientLogin>") > 0)
            {
                return -2;
            }
        }
        return -1;
    }

    /**
     * Fetches folders of the given type; type 0 and every other value run the same steps and
     * differ only in the query value. It returns an empty list when there is no reply, and
     * whatever folders were parsed before an exception when parsing fails.
     */
    public static List<EZFolder> shareFolders(int folderType) {
        String uriAPI = "http://ezshare.card/client?command=GetFolders&FolderType=" + folderType;
        uriAPI += getTimeParam();
        if (folderType == 0)
        {
            List<EZFolder> picFolders = new ArrayList<EZFolder>(); //每次一个新列表，调用者仍持有上次的结果
            String netData = EZNetUtil.doHttp(uriAPI);
            if (netData == null) {
                return picFolders;
            }

            SAXParserFactory factory = newParserFactory();
            SAXParser parser;
            try {
                parser = factory.newSAXParser();
                XMLReader reader = parser.getXMLReader();
                EZFolderHandler contentHandler = new EZFolderHandler(picFolders);
                reader.setContentHandler(contentHandler);
                // The reply string is converted back to GB2312 bytes for the parser; getBytes
                // replaces characters that GB2312 cannot encode.
                InputStream in = new ByteArrayInputStream(netData.getBytes("GB2312"));
                reader.parse(new InputSource(in));
                System.out.println(picFolders.size());
            } catch (Exception e) {
                String ex = e.getMessage();
                System.out.println(ex);
            }
            return picFolders;
        } else {
            List<EZFolder> videoFolders = new ArrayList<EZFolder>();
            String netData = EZNetUtil.doHttp(uriAPI);
            if (netData == null) {
                return videoFolders;
            }
            SAXParserFactory factory = newParserFactory();
            SAXParser parser;
            try {
                parser = factory.newSAXParser();
                XMLReader reader = parser.getXMLReader();
                EZFolderHandler contentHandler = new EZFolderHandler(videoFolders);
                reader.setContentHandler(contentHandler);
                InputStream in = new ByteArrayInputStream(netData.getBytes("GB2312"));
                reader.parse(new InputSource(in));
                System.out.println(videoFolders.size());
            } catch (Exception e) {
                String ex = e.getMessage();
                System.out.println(ex);
            }
            return videoFolders;
        }
    }

    /**
     * Requests one page of a folder listing and returns null when there is no reply, otherwise a
     * new list from parserEZFile. folderDir is appended without encoding, so callers must pass a
     * value already fit for a query string.
     */
    public static List<EZFile> shareFiles(String folderDir, int showType, int pageID, int photoNum, int flag) {
        String httpURL = "http://ezshare.card/client?command=GetFiles&folderDir=" + folderDir
                + "&showFileType=" + showType + "&pageId=" + pageID + "&pageNum=" + photoNum + "&folderFlag=" + flag;
        httpURL += getTimeParam();
        String netData = EZNetUtil.doHttp(httpURL);
        if (netData == null) {
            return null;
        }

        return parserEZFile(netData);
    }

    /**
     * Sends the same request, but the results replace the contents of the caller's list; when
     * there is no reply the list is left as it was.
     */
    public static void shareFiles(String folderDir, int showType, int pageID, int photoNum, int flag, List<EZFile> listEZFile) {
        String httpURL = "http://ezshare.card/client?command=GetFiles&folderDir=" + folderDir
                + "&showFileType=" + showType + "&pageId=" + pageID + "&pageNum=" + photoNum + "&folderFlag=" + flag;
        httpURL += getTimeParam();
        String netData = EZNetUtil.doHttp(httpURL);
        if (netData == null) {
            return;
        }

        parserEZFile(netData, listEZFile);
    }

    /**
     * Instance method, unlike the rest of the class: returns a HEAD connection that is configured
     * but not yet opened, so the request is only sent when the caller uses it, for example through
     * getResponseCode.
     */
    public HttpURLConnection shareHead(String headURL) throws IOException {
        URL url = new URL(headURL);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestProperty("Content-type", "application/x-java-serialized-object");
        conn.setRequestMethod("HEAD");
        conn.setConnectTimeout(3000);
        conn.setReadTimeout(10000);
        return conn;
    }

    /**
     * Downloads from offset 0 and returns null when the request fails.
     */
    public static InputStream shareDownload(String imgDownURL) {
        try {
            return shareDownload(imgDownURL, 0L);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks for everything from startPos to the end of the resource; for example 1024 gives
     * 'bytes=1024-'. getInputStream is what sends the request, so connection and HTTP errors
     * surface there and the method returns null.
     */
    public static InputStream shareDownload(String imgDownURL, long startPos) {
        try {
            URL url = new URL(imgDownURL);
            HttpURLConnection httpc = (HttpURLConnection) url.openConnection();
            httpc.setConnectTimeout(3000);
            httpc.setReadTimeout(10000);
            httpc.setRequestProperty("RANGE", "bytes=" + startPos + "-");
            return httpc.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches an inclusive byte range. %.0f prints the doubles as whole numbers, so 0.0 and 1023.0
     * give 'bytes=0-1023', which HTTP reads as 1024 bytes. A null bound throws inside the try, and
     * the method returns null.
     */
    public static InputStream shareDownload(String imgDownURL, Double beginPos, Double endPos) {
        try {
            lostFile = false;
            URL url = new URL(imgDownURL);
            HttpURLConnection httpc = (HttpURLConnection) url.openConnection();
            httpc.setConnectTimeout(3000);
            httpc.setReadTimeout(10000);
            String strRange = String.format("bytes=%.0f-%.0f", beginPos.doubleValue(), endPos.doubleValue());
            httpc.setRequestProperty("RANGE", strRange);
            return httpc.getInputStream();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            lostFile = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the push on/off request and returns true only when the first parsed action has a
     * positive pushStatus; no reply, or no parsed action, gives false.
     */
    public static boolean sharePush(boolean pushAction) {
        List<EZAction> pushFiles = new ArrayList<EZAction>();
        String httpURL = "http://ezshare.card/client?command=push&pushAction=" + (pushAction ? "1" : "0");
        String netData = EZNetUtil.doHttp(httpURL);
        if (netData == null) {
            return false;
        }
        SAXParserFactory factory = newParserFactory();
        SAXParser parser;
        try {
            parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            EZActionHandler contentHandler = new EZActionHandler(pushFiles);
            reader.setContentHandler(contentHandler);
            InputStream in = new ByteArrayInputStream(netData.getBytes("GB2312"));
            reader.parse(new InputSource(in));
        } catch (Exception e) {
            String ex = e.getMessage();
            System.out.println(ex);
        }
        if (pushFiles.size() < 1) {
            return false;
        }
        return pushFiles.get(0).pushStatus() > 0 ? true : false;
    }

    /**
     * Returns the newest video time from the reply, or -1 when there is no reply. It returns 0
     * when the reply holds no time element, because EZUtil starts at 0.
     */
    public static long shareVedioMaxTime() {
        String httpURL = "http://ezshare.card/client?command=maxtime&fileType=1";
        String netData = EZNetUtil.doHttp(httpURL);
        if (netData == null) {
            return -1;
        }
        EZUtil util = new EZUtil();
        SAXParserFactory factory = newParserFactory();
        SAXParser parser;
        try {
            parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            EZUtilHandler contentHandler = new EZUtilHandler(util);
            reader.setContentHandler(contentHandler);
            InputStream in = new ByteArrayInputStream(netData.getBytes("GB2312"));
            reader.parse(new InputSource(in));
        } catch (Exception e) {
            String ex = e.getMessage();
            System.out.println(ex);
        }
        return util.getLatestFileCTime();
    }

    /**
     * Returns the parsed EZUtil for photos, carrying both the newest time and the file name, or
     * null when there is no reply.
     */
    public static EZUtil sharePhotoMaxTime() {
        String httpURL = "http://ezshare.card/client?command=maxtime&fileType=0";
        String netData = EZNetUtil.doHttp(httpURL);
        if (netData == null) {
            return null;
        }
        EZUtil util = new EZUtil();
        SAXParserFactory factory = newParserFactory();
        SAXParser parser;
        try {
            parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            EZUtilHandler contentHandler = new EZUtilHandler(util);
            reader.setContentHandler(contentHandler);
            InputStream in = new ByteArrayInputStream(netData.getBytes("GB2312"));
            reader.parse(new InputSource(in));
        } catch (Exception e) {
            String ex = e.getMessage();
            System.out.println(ex);
        }
        return util;
    }

    /**
     * Returns the larger of the photo and video times, so photo 5 against video -1 gives 5. A
     * missing video reply gives -1 and loses the comparison. A missing photo reply makes ezu null,
     * the next call throws, and the method returns 0.
     */
    public static long shareMaxTime() {
        try {
            EZUtil ezu = sharePhotoMaxTime();
            long l0 = ezu.getLatestFileCTime();
            long l1 = shareVedioMaxTime();
            return l0 > l1 ? l0 : l1;

        } catch (Exception e) {
            String ex = e.getMessage();
            System.out.println(ex);
        }
        return 0;
    }

    /**
     * Passes ctime 0 and an empty file name to shareUpdate and returns its list, which is null
     * when there is no reply.
     */
    public static List<EZFile> shareAllFile(int fileType) {
        return shareUpdate(fileType, 0, "");
    }

    public static void shareAllFile(int fileType, List<EZFile> listEZFile) {
        shareUpdate(fileType, 0, "", listEZFile);
    }

    /**
     * Requests files filtered by ctime and file name and returns null when there is no reply,
     * otherwise a new list. name is appended unencoded, so it must already be query-safe.
     */
    public static List<EZFile> shareUpdate(int fileType, long createTime, String name) {
        StringBuffer shareURL = new StringBuffer();
        shareURL.append("http://ezshare.card").append("/client?command=Getallfiles&fileType=").append(fileType).
                append("&ctime=").append(createTime).append("&filename=").
                append(name).
                append(getTimeParam());

        String netData = EZNetUtil.doHttp(shareURL.toString());
        shareURL.delete(0, shareURL.length());
        shareURL = null;
        if (netData == null) {
            return null;
        }

        return parserEZFile(netData);
    }

    /**
     * List-filling form: when a reply arrives, its entries replace the caller's list contents;
     * without one the list is left untouched.
     */
    public static void shareUpdate(int fileType, long createTime, String name, List<EZFile> listEZFile) {
        StringBuffer shareURL = new StringBuffer();
        shareURL.append("http://ezshare.card").append("/client?command=Getallfiles&fileType=").append(fileType).
                append("&ctime=").append(createTime).append("&filename=").
                append(name).
                append(getTimeParam());

        String netData = EZNetUtil.doHttp(shareURL.toString());
        shareURL.delete(0, shareURL.length());
        shareURL = null;
        if (netData == null) {
            return;
        }

        parserEZFile(netData, listEZFile);
    }

    /**
     * Parses file entries into a list; on a parse error, the entries read before the error are
     * kept and returned.
     */
    public static List<EZFile> parserEZFile(String xmlData) {
        List<EZFile> files = new ArrayList<EZFile>(); //每次一个新列表，调用者仍持有上次的结果
        SAXParserFactory factory = newParserFactory();
        SAXParser parser;
        try {
            parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            EZFileHandler contentHandler = new EZFileHandler(files);
            reader.setContentHandler(contentHandler);
            InputStream in = new ByteArrayInputStream(xmlData.getBytes("GB2312"));
            reader.parse(new InputSource(in));
        } catch (Exception e) {
            String ex = e.getMessage();
            System.out.println(ex);
        }

        return files;
    }

    /**
     * Clears the caller's list first, so the reply's entries replace earlier results instead of
     * being added to them; EZFileHandler then appends the new entries.
     */
    public static void parserEZFile(String xmlData, List<EZFile> listEZFile) {
        if (listEZFile != null)
        {
            listEZFile.clear();
        }
        if (listEZFile == null)
        {
            listEZFile = new ArrayList<EZFile>();
        }
        SAXParserFactory factory = newParserFactory();
        SAXParser parser;
        try {
            parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            EZFileHandler contentHandler = new EZFileHandler(listEZFile);
            reader.setContentHandler(contentHandler);
            InputStream in = new ByteArrayInputStream(xmlData.getBytes("GB2312"));
            reader.parse(new InputSource(in));
        } catch (Exception e) {
            String ex = e.getMessage();
            System.out.println(ex);
        }
    }

    /**
     * Returns an EZUtil with the core version, resource version and speed taken from the version
     * reply, or null when there is no reply. Those fields stay null if the text splits into fewer
     * than eight colon-separated parts.
     */
    public static EZUtil shareVersion() {
        String httpURL = "http://ezshare.card/client?command=version";
        String netData = EZNetUtil.doHttp(httpURL);
        if (netData == null) {
            return null;
        }
        EZUtil util = new EZUtil();
        SAXParserFactory factory = newParserFactory();
        SAXParser parser;
        try {
            parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            EZUtilHandler contentHandler = new EZUtilHandler(util);
            reader.setContentHandler(contentHandler);
            InputStream in = new ByteArrayInputStream(netData.getBytes("GB2312"));
            reader.parse(new InputSource(in));
        } catch (Exception e) {
            String ex = e.getMessage();
            System.out.println(ex);
        }
        return util;
    }

    /**
     * Sends the new network settings and, only if that request gets a reply, a reset request;
     * returns true only when both replies arrive. ssid, password and auth are encoded with the
     * platform default charset, and the channel is sent as a number.
     */
    public static boolean shareConfig(String ssid, String password, int chanel, String auth) {
        String httpURL = "http://ezshare.card/config?client=1&ssid=" + URLEncoder.encode(ssid) + "&pass=" + URLEncoder.encode(password) + "&channel=" + chanel + "&auth=" + URLEncoder.encode(auth);
        httpURL += getTimeParam();
        String netData = EZNetUtil.doHttp(httpURL);
        if (netData != null) {
            httpURL = "http://ezshare.card/config?reset=1";
            netData = EZNetUtil.doHttp(httpURL);
            if (netData != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an EZDevice filled from the configuration reply, or null when there is no reply; a
     * parse error returns the partly filled object.
     */
    public static EZDevice deviceInfo() {
        String httpURL = "http://ezshare.card/config?client=1";
        String netData = EZNetUtil.doHttp(httpURL);
        if (netData == null) {
            return null;
        }
        EZDevice device = new EZDevice();
        SAXParserFactory factory = newParserFactory();
        SAXParser parser;
        try {
            parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            EZDeviceHandler contentHandler = new EZDeviceHandler(device);
            reader.setContentHandler(contentHandler);
            InputStream in = new ByteArrayInputStream(netData.getBytes("GB2312"));
            reader.parse(new InputSource(in));
        } catch (Exception e) {
            String ex = e.getMessage();
            System.out.println(ex);
        }
        return device;
    }

    /**
     * Parses the device-MAC reply with the same handler and returns only the MAC, or null when
     * there is no reply.
     */
    public static String deviceMac() {
        String httpURL = "http://ezshare.card/client?command=devicemac";
        String netData = EZNetUtil.doHttp(httpURL);
        if (netData == null) {
            return null;
        }
        EZDevice device = new EZDevice();
        SAXParserFactory factory = newParserFactory();
        SAXParser parser;
        try {
            parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            EZDeviceHandler contentHandler = new EZDeviceHandler(device);
            reader.setContentHandler(contentHandler);
            InputStream in = new ByteArrayInputStream(netData.getBytes("GB2312"));
            reader.parse(new InputSource(in));
        } catch (Exception e) {
            String ex = e.getMessage();
            System.out.println(ex);
        }
        return device.getMac();
    }

    /**
     * Sends the logout request and ignores the outcome: it returns true even when there is no
     * reply.
     */
    public static boolean shareLogout() {
        try {
            String url = "http://ezshare.card/logout";
            EZNetUtil.doHttp(url);
        } catch (Exception e) {
            String ex = e.getMessage();
            System.out.println(ex);
        }
        return true;
    }

    /**
     * Probes with the device-MAC command and returns true when the raw reply text contains 'mac';
     * no reply gives false.
     */
    public static boolean isShare() {
        String httpURL = "http://ezshare.card/client?command=devicemac";
        String result = EZNetUtil.doHttp(httpURL);
        if (result != null && result.indexOf("mac") > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any non-null reply from the URL counts as existing; a null URL returns false without sending
     * a request.
     */
    public static boolean isExist(String url) {
        if (url == null) {
            return false;
        }
        String result = EZNetUtil.doHttp(url);
        if (result != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unpacks a packed 32-bit timestamp. The upper 16 bits hold the date: a 7-bit year counted
     * from 1980, a 4-bit month and a 5-bit day. The lower 16 bits hold the time: a 5-bit hour, a
     * 6-bit minute and a 5-bit seconds count in 2-second units.
     */
    public static String getDateTime(long creat_time) {
        final int YEARMASK = 0xFE00;
        final int MONTHMASK = 0x01E0;
        final int DAYMASK = 0x001F;
        final int HOURMASK = 0xF800;
        final int MINMASK = 0x07E0;
        final int SECMASK = 0x001F;
        String result = "";
        int fcrdate = (int) ((creat_time >> 16) & 0xFFFF);
        int fcrtime = (int) (creat_time & 0xFFFF);
        int tm_year = ((fcrdate & YEARMASK) >> 9) + 1980;
        int tm_mon = (fcrdate & MONTHMASK) >> 5;
        int tm_mday = fcrdate & DAYMASK;
        int tm_hour = (fcrtime & HOURMASK) >> 11;
        int tm_min = (fcrtime & MINMASK) >> 5;
        // Seconds are stored halved, so the field covers 0 to 62. For example, a lower half of
        // 0x6BCA splits into hour 13, minute 30 and a seconds field of 10, giving 20 seconds.
        int tm_sec = ((fcrtime & SECMASK)) * 2;
        // Fields are printed unpadded, each followed by its Chinese unit character, with two
        // spaces between the date part and the time part.
        result = tm_year + "年" + tm_mon + "月" + tm_mday + "日  " + tm_hour + "时" + tm_min + "分" + tm_sec + "秒";
        return result;
    }

    /**
     * Decodes the date half the same way, parses that text back with SimpleDateFormat, and
     * reformats it in the default locale's date style, so the output depends on the device locale.
     */
    public static String getDate(long creat_time) {
        final int YEARMASK = 0xFE00;
        final int MONTHMASK = 0x01E0;
        final int DAYMASK = 0x001F;
        final int HOURMASK = 0xF800;
        final int MINMASK = 0x07E0;
        final int SECMASK = 0x001F;
        String result = "";
        int fcrdate = (int) ((creat_time >> 16) & 0xFFFF);
        int fcrtime = (int) (creat_time & 0xFFFF);
        int tm_year = ((fcrdate & YEARMASK) >> 9) + 1980;
        int tm_mon = (fcrdate & MONTHMASK) >> 5;
        int tm_mday = fcrdate & DAYMASK;
        int tm_hour = (fcrtime & HOURMASK) >> 11;
        int tm_min = (fcrtime & MINMASK) >> 5;
        int tm_sec = ((fcrtime & SECMASK)) * 2;
        result = tm_year + "年" + tm_mon + "月" + tm_mday + "日";
        // SimpleDateFormat parses leniently by default, so a month or day field of 0 rolls back
        // into the previous month or year instead of failing.
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = null;
        try {
            date = df.parse(result);
        } catch (ParseException ex) {
            Logger.getLogger(EZShare.class.getName()).log(Level.SEVERE, null, ex);
        }
        DateFormat df1 = DateFormat.getDateInstance();
        result = df1.format(date);
        return result;
    }

    /**
     * Creates a SAX factory with external general entities, external parameter entities and
     * external DTD loading turned off, so parsing reads only the reply bytes. If the parser
     * rejects one of these features, the message is printed and that feature keeps its default.
     */
    private static SAXParserFactory newParserFactory() {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        String[] disabledFeatures = {
            "http://xml.org/sax/features/external-general-entities",
            "http://xml.org/sax/features/external-parameter-entities",
            "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };
        for (String feature : disabledFeatures) {
            try {
                factory.setFeature(feature, false);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        return factory;
    }

    /**
     * Appends the current epoch milliseconds as mytime, so each request built here gets a
     * different URL.
     */
    private static String getTimeParam() {
        Date time = new Date();
        long currentTime = time.getTime();
        return "&mytime=" + String.valueOf(currentTime);
    }
}
