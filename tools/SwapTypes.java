/*
 * main reads each archive entry fully into a little-endian buffer and lets table or xml edit it in
 * place. It writes each entry to a temporary zip and moves that over the input only after all
 * entries are written. table and xml only locate ids and values; every change goes through id,
 * directly or through value. Because 5 minus the type maps 1 and 4 onto each other, a second run
 * undoes the first.
 */
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Swaps resource types 1 and 4 of package 0x7f in an .ap_ that aapt made: in resources.arsc (the type
 * ids, their names and every reference) and in every compiled XML (its resource map and references),
 * so that anim, which aapt could only place at 4, is type 1 as in R.java, and attr is type 4.
 */
public class SwapTypes {
    public static void main(String[] args) throws Exception {
        Path apk = Path.of(args[0]), out = Path.of(args[0] + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out.toFile()))) {
            for (ZipEntry entry : java.util.Collections.list(in.entries())) {
                ByteBuffer b = ByteBuffer.wrap(in.getInputStream(entry).readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
                // Only .xml entries whose first short is 3 are walked as chunks; every other entry
                // is copied byte for byte.
                if (entry.getName().equals("resources.arsc")) table(b);
                else if (entry.getName().endsWith(".xml") && b.getShort(0) == 3) xml(b);
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(b.array());
            }
        }
        Files.move(out, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Example: 0x7f010005 becomes 0x7f040005 and back; ids with another top byte or another type
     * are left as they are.
     */
    static void id(ByteBuffer b, int at) {
        int v = b.getInt(at), type = v >>> 16 & 0xff;
        if (v >>> 24 == 0x7f && (type == 1 || type == 4)) b.putInt(at, v & 0xff00ffff | (5 - type) << 16);
    }

    /** A Res_value: references and attribute references, plain or dynamic. */
    static void value(ByteBuffer b, int at) {
        int type = b.get(at + 3);
        if (type == 1 || type == 2 || type == 7 || type == 8) id(b, at + 4);
    }

    static void table(ByteBuffer b) {
        for (int p = b.getShort(2); p < b.limit(); p += b.getInt(p + 4)) {
            if (b.getShort(p) != 0x200) continue;
            // Past the type-name pool's 28-byte header sits its offset table; trading entries 0
            // and 3 swaps the names of types 1 and 4, since type ids count from 1.
            int names = p + b.getInt(p + 268) + 28, first = b.getInt(names);
            b.putInt(names, b.getInt(names + 12));
            b.putInt(names + 12, first);
            for (int c = p + b.getShort(p + 2); c < p + b.getInt(p + 4); c += b.getInt(c + 4)) {
                int chunk = b.getShort(c), type = b.get(c + 8);
                if (chunk != 0x201 && chunk != 0x202) continue;
                if (type == 1 || type == 4) b.put(c + 8, (byte) (5 - type));
                if (chunk == 0x202) continue;
                int entries = c + b.getInt(c + 16);
                for (int i = 0; i < b.getInt(c + 12); i++) {
                    int offset = b.getInt(c + b.getShort(c + 2) + 4 * i);
                    if (offset == -1) continue;
                    int e = entries + offset, size = b.getShort(e);
                    // Flag bit 1 clear means one plain value follows the entry header; set means a
                    // parent id at +8, a count at +12, then that many 12-byte pairs of name id and
                    // value.
                    if ((b.getShort(e + 2) & 1) == 0) {
                        value(b, e + size);
                        continue;
                    }
                    id(b, e + 8);
                    for (int k = 0; k < b.getInt(e + 12); k++) {
                        id(b, e + size + 12 * k);
                        value(b, e + size + 12 * k + 4);
                    }
                }
            }
        }
    }

    static void xml(ByteBuffer b) {
        for (int c = b.getShort(2); c < b.limit(); c += b.getInt(c + 4)) {
            int chunk = b.getShort(c), header = b.getShort(c + 2);
            // In this chunk kind every 4-byte word after the header is an id; in the other,
            // attributes start at an offset and stride read from its header, and each typed value
            // sits 12 bytes into its attribute.
            if (chunk == 0x180) for (int at = c + header; at < c + b.getInt(c + 4); at += 4) id(b, at);
            if (chunk != 0x102) continue;
            int ext = c + header, start = b.getShort(ext + 8), size = b.getShort(ext + 10);
            for (int i = 0; i < b.getShort(ext + 12); i++) value(b, ext + start + size * i + 12);
        }
    }
}
