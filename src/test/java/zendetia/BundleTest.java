package zendetia;

import static org.junit.Assert.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.junit.Test;

/**
 * main 按语言加载五个 Bundle 之一：每个都要有代码用到的每个键，每个图片路径都要有资源。
 */
public class BundleTest {

    @Test
    public void everyKeyAndImageResolvesInEveryBundle() throws IOException {
        List<String> keys = new ArrayList<String>();
        List<String> images = new ArrayList<String>();
        Pattern key = Pattern.compile("getString\\(\\s*\"([^\"]+)\"");
        Pattern image = Pattern.compile("\"(/res/[^\"]+)\"");
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String src = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                for (Matcher m = key.matcher(src); m.find();) {
                    keys.add(m.group(1));
                }
                for (Matcher m = image.matcher(src); m.find();) {
                    images.add(m.group(1));
                }
            }
        }
        assertTrue(keys.size() > 100);
        for (String name : new String[]{"Bundle", "Bundle_en", "Bundle_ja", "Bundle_ko", "Bundle_zh_TW"}) {
            ResourceBundle bundle = ResourceBundle.getBundle("zendetia/" + name);
            for (String k : keys) {
                assertTrue(name + " lacks " + k, bundle.containsKey(k));
                String value = bundle.getString(k);
                if (value.startsWith("/res/")) {
                    assertNotNull(name + ": " + value, getClass().getResource(value));
                }
            }
            assertEquals("2", bundle.getString("2"));
            // 格式串与调用者给的参数相符（不符时 String.format 抛出异常）
            assertTrue(String.format(bundle.getString("下载提示全更新"), "a.jpg", 50, 1, 2).contains("a.jpg"));
            assertTrue(String.format(bundle.getString("时分秒"), 1, 2, 3).contains("3"));
            assertTrue(String.format(bundle.getString("AUTOPUSHXML"), "dir", "mac").startsWith("dir"));
        }
        for (String path : images) {
            assertNotNull(path, getClass().getResource(path));
        }
    }
}
