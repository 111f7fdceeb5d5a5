/*
 * Decides whether system and app memory are sufficient by comparing current sizes, in MB, against
 * configurable thresholds; it returns false and logs when any enabled limit is reached.
 * checkMemoryEnough copies an 11-element config array into the shared static threshold and flag
 * fields, then runs isSystemMemoryEnough and isAppMemEnough. isSystemMemoryEnough parses the first
 * lines of /proc/meminfo, while isAppMemEnough reads sizes from Runtime, Debug and
 * /proc/<pid>/status. Both checks send a tracking event when tracking is on. Each check returns
 * true when its flag is not 1, when its input is missing, or when anything throws.
 */
package app.memory;

import android.os.Debug;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.didi.sdk.business.api.Logger2;

import device.DeviceInfo;

import vdr.OrderInfo;
import vdr.GlobalSwitch;

/**
 * 内存数据采集与计算
 */

public class MemoryInfoUtils {

    // 统计类型
    public static final int typeSysMemOnly = 1;
    public static final int typeAppMemOnly = 2;
    public static final int typeReserved4 = 4;

    // 阈值，单位为MB
    public static double sysMemTotalThreshold = -1.00d; // 当需要进行内存检测时，如果为-1则此项默认关闭
    /**
     * Compared in isSystemMemoryEnough with MemAvailable in MB. If the MemAvailable line is not
     * among the lines read, the value stays 0, so any threshold of 0 or more marks available
     * memory as not enough.
     */
    public static double sysMemAvailThreshold = -1.00d; // 当需要进行内存检测时，如果为-1则此项默认关闭
    public static double sysMemFreeThreshold = -1.00d; // 当需要进行内存检测时，如果为-1则此项默认关闭
    public static double vmHeapSizeLimitThreshold = -1.00d; // 当需要进行内存检测时，如果为-1则此项默认关闭
    public static double totalVmHeapThreshold = -1.00d; // 当需要进行内存检测时，如果为-1则此项默认关闭
    public static double vmFreeMemThreshold = -1.00d; // 当需要进行内存检测时，如果为-1则此项默认关闭
    public static double nativeHeapAllocThreshold = -1.00d; // 当需要进行内存检测时，如果为-1则此项默认关闭
    public static double nativeHeapThreshold = -1.00d; // 当需要进行内存检测时，如果为-1则此项默认关闭
    public static double nativeHeapFreeThreshold = -1.00d;// 当需要进行内存检测时，如果为-1则此项默认关闭

    // 控制项
    public static double useSysMemFlag = -1.00d; // 不进行内存信息检测
    /**
     * Both checks accept only the exact value 1. Values of 0, -1 or anything else make
     * isSystemMemoryEnough or isAppMemEnough return true before any reading is done.
     */
    public static double useAppMemFlag = -1.00d; // 不进行内存信息检测

    // 内存信息采集
    public static final String memoryInfoControlKey = "eskf_memory_info_control";
    // 是否需采集系统内存信息
    public static final String useSystemMemoryInfoKey = "use_system_memory_info";
    public static final String systemAvailMemThresholdKey = "system_avail_mem_enough_threshold";
    public static final String sysTotalMemEnoughThresholdKey = "system_total_mem_enough_threshold";
    public static final String freeSystemMemoryKey = "free_system_memory";
    // 是否需采集APP内存信息
    public static final String useAppMemoryInfoKey = "use_app_memory_info";
    public static final String vmHeapSizeLimitKey = "vm_heap_size_limit";
    public static final String totalVmHeapSizeKey = "total_vm_heap_size";
    public static final String freeVmHeapSizeKey = "free_vm_heap_size";
    public static final String nativeHeapAllocatedSizeKey = "native_heap_allocated_size";
    public static final String nativeHeapSizeKey = "native_heap_size";
    public static final String nativeHeapFreeSizeKey = "native_heap_free_size";

    public static final int maxRetryCount = 3;
    public static final String phoneTypeKey = "phone_type";
    public static final String phoneTypeNoUseAppMemKey = "phone_type_no_use_app_mem";
    public static final String phoneTypeNoUseSysMemKey = "phone_type_no_use_sys_mem";
    public static final String virtualGyroscopeControlKey = "eskf_virtual_gyroscope_control";


    /**
     * readSysMemInfo keeps only this many lines. Any field the regex in isSystemMemoryEnough looks
     * for must appear within them; otherwise that size stays 0.
     */
    public static final int maxMeminfoLines = 5;

    public static final double defaultSysMemTotalThreshold = -1d;
    public static final double defaultSysMemAvailThreshold = -1d;
    public static final double defaultSysMemFreeThreshold = -1d;
    public static final double sysMemFlagOff = 0;
    public static final double defaultVmHeapSizeLimitThreshold = -1d;
    /**
     * sysMemFlagOn and appMemFlagOn equal 1, the only flag value the checks treat as enabled.
     */
    public static final double sysMemFlagOn = 1d;
    public static final double defaultTotalVmHeapThreshold = -1d;
    public static final double appMemFlagOff = 0;
    public static final double defaultVmFreeMemThreshold = -1d;
    public static final double defaultNativeHeapAllocThreshold = -1d;
    public static final double defaultNativeHeapThreshold = -1d;
    public static final double defaultNativeHeapFreeThreshold = -1d;
    public static final double appMemFlagOn = 1d;


    public static String sysMemInfoCache = "";

    public static String appMemInfoCache = "";

    /**
     * Reads the whole stream as UTF-8, one line at a time, and appends '\n' after every line, so
     * non-empty text always ends with a newline. On an exception it returns whatever was read so
     * far, which may be "". Closing the BufferedReader also closes the stream passed in.
     */
    public static String readStreamToString(InputStream stream) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(stream,  "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            Logger2.getInstance().info("convertStreamToString exception:" + e.toString());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Logger2.getInstance().info("convertStreamToString IOException:" + e.toString());
            }
        }
        return sb.toString();
    }

    //判断系统内存是否足够
    public static boolean isSystemMemoryEnough() {
        // /proc/meminfo 记录了系统内存的使用情况
        try {
            // useSysMemFlag is normally set by checkMemoryEnough. Calling this method directly
            // uses whatever values the static fields hold, which are -1 until set.
            if (useSysMemFlag != 1) {
                Logger2.getInstance().info("MemoryInfoUtils::not use system memory info");
                return true;
            }

            boolean totalMemEnough = true;
            boolean availMemEnough = true;
            boolean freeMemEnough = true;
            double sysMemTotal = 0;
            double sysMemFree = 0;
            double sysMemBuffers = 0;
            double sysMemCached = 0;
            double sysMemAvailable = 0;
            // readSysMemInfo returns "" rather than null when /proc/meminfo cannot be read, so
            // this branch is how a read failure becomes a result of true.
            String procMemInfo = readSysMemInfo();
            if (procMemInfo == null || procMemInfo.isEmpty()) {
                Logger2.getInstance().info("MemoryInfoUtils::procMemInfo is null or empty");
                return true;
            }
            // Each alternative captures one field in its own group, so a single find() fills
            // exactly one of groups 1 to 5. The lines are joined with commas rather than newlines;
            // the match still works because the number is followed by " kB" before each comma.
            Pattern pattern = Pattern.compile("MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB");
            if (pattern == null) {
                Logger2.getInstance().info("MemoryInfoUtils::pattern is null");
                return true;
            }
            Matcher matcher = pattern.matcher(procMemInfo);
            if (matcher == null) {
                Logger2.getInstance().info("MemoryInfoUtils::matcher is null");
                return true;
            }
            // If a label matches more than once, the later value overwrites the earlier one. A
            // digit string too long for a long throws, and the catch below turns that into true.
            while (matcher.find()) {
                if (matcher.group(1) != null) {
                    sysMemTotal = Long.parseLong(matcher.group(1));
                }
                if (matcher.group(2) != null) {
                    sysMemFree = Long.parseLong(matcher.group(2));
                }
                if (matcher.group(3) != null) {
                    sysMemAvailable = Long.parseLong(matcher.group(3));
                }
                if (matcher.group(4) != null) {
                    sysMemBuffers = Long.parseLong(matcher.group(4));
                }
                if (matcher.group(5) != null) {
                    sysMemCached = Long.parseLong(matcher.group(5));
                }
            }
            // Converts kB to MB rounded to two decimals. Example: 2,000,000 kB / 1024 = 1953.125,
            // times 100 = 195312.5, Math.round gives 195313, divided by 100 gives 1953.13.
            sysMemTotal = Math.round((sysMemTotal / 1024) * 100) / 100.0;
            sysMemFree = Math.round((sysMemFree / 1024) * 100) / 100.0;
            sysMemAvailable = Math.round((sysMemAvailable / 1024) * 100) / 100.0;
            sysMemBuffers = Math.round((sysMemBuffers / 1024) * 100) / 100.0;
            sysMemCached = Math.round((sysMemCached / 1024) * 100) / 100.0;
            Logger2.getInstance().info("MemoryInfoUtils::sysMemoryInfo:" + sysMemTotal + "," + sysMemAvailable + "," + sysMemFree + "," + sysMemBuffers + "," + sysMemCached);
            HashMap<String, Object> detail = new HashMap<>();

            // A threshold of -1 disables this item, because a size of 0 or more can never be <=
            // -1. Setting a threshold to 0 or above turns the comparison on.
            if (sysMemTotal >= 0 && sysMemTotal <= sysMemTotalThreshold) {
                totalMemEnough = false;
                detail.put("ad_sys_mem_total_status", "system_memory_total_not_enough");
                detail.put("ad_sys_mem_total_not_enough", sysMemTotal);
            }
            if (sysMemAvailable >= 0 && sysMemAvailable <= sysMemAvailThreshold) {
                availMemEnough = false;
                detail.put("ad_sys_mem_avai_status", "system_memory_available_not_enough");
                detail.put("ad_sye_mem_avai_not_enough", sysMemAvailable);
            }
            if (sysMemFree >= 0 && sysMemFree <= sysMemFreeThreshold) {
                freeMemEnough = false;
                detail.put("ad_sys_mem_free_status", "system_memory_free_not_enough");
                detail.put("ad_sys_mem_free_not_enough", sysMemFree);
            }
            //上报埋点
            if (GlobalSwitch.isTrackEnabled()) {
                detail.put("ad_sys_mem_info_detection", "true");
                detail.put("ad_sys_mem_total", sysMemTotal);
                detail.put("ad_sys_mem_available", sysMemAvailable);
                detail.put("ad_sys_mem_free", sysMemFree);
                detail.put("device_model", DeviceInfo.getDeviceModel());
                detail.put("order_id", OrderInfo.orderId);
                detail.put("driver_state", OrderInfo.driverState);
                detail.put("is_back_ground", DeviceInfo.isBackground());
                Omega.trackEvent("pub_sensor_register_failed_bt", detail);
            }
            // Failing any single enabled limit is enough to return false. The tracking event is
            // sent before this return whether or not a limit was reached.
            if (!freeMemEnough || !availMemEnough || !totalMemEnough) {
                Logger2.getInstance().info("MemoryInfoUtils::sysMemory is not enough:" + sysMemTotal + "," + sysMemAvailable + "," + sysMemFree);
                return false;
            }
        } catch (Throwable e) {
            Logger2.getInstance().info("systemMemoryIsEnough throwable e:" + e.toString());
        }
        return true;
    }

    //判断APP的可用内存是否足够
    public static boolean isAppMemEnough() {
        try {
            // Same flag rule as the system check: only 1 enables it.
            if (useAppMemFlag != 1) {
                Logger2.getInstance().info("MemoryInfoUtils::not use app memory");
                return true;
            }
            // Despite its name, this is the number of bytes per MB (1,048,576) and serves as the
            // divisor for every byte count below.
            double totalHeap = 1024.0 * 1024.0;

            boolean vmHeapSizeLimitEnough = true;
            // Bytes to MB rounded to two decimals. Example: 5,000,000 / 1,048,576 ≈ 4.7684, times
            // 100 ≈ 476.84, Math.round gives 477, giving 4.77.
            double vmHeapSizeLimit = getVmHeapSizeLimit() / totalHeap;
            vmHeapSizeLimit = Math.round((vmHeapSizeLimit * 100)) / (double) 100;

            boolean totalVmHeapsEnough = true;
            double totalVmHeap = getTotalVmHeapSize() / totalHeap;
            totalVmHeap = Math.round((totalVmHeap * 100)) / (double) 100;

            boolean freeVmHeapsEnough = true;
            double vmFreeSize = getFreeVmHeapSize() / totalHeap;
            vmFreeSize = Math.round((vmFreeSize * 100)) / (double) 100;

            // The used size is only logged; no threshold is compared against it.
            double vmUsedSize = getUsedVmHeapSize() / totalHeap;
            vmUsedSize = Math.round((vmUsedSize * 100)) / (double) 100;

            boolean nativeHeapAllocatedEnough = true;
            double nativeHeapAllocSize = getNativeHeapAllocatedSize() / totalHeap;
            nativeHeapAllocSize = Math.round((nativeHeapAllocSize * 100)) / (double) 100;

            boolean nativeHeapEnough = true;
            double nativeHeapSize = getNativeHeapSize() / totalHeap;
            nativeHeapSize = Math.round((nativeHeapSize * 100)) / (double) 100;

            boolean nativeHeapFreeEnough = true;
            double nativeHeapFreeSize = getNativeHeapFreeSize() / totalHeap;
            nativeHeapFreeSize = Math.round((nativeHeapFreeSize * 100)) / (double) 100;

            // getVmSize returns kB, or -1 on failure, and is not divided by the MB factor, so this
            // value is logged in kB. A result of -1 stays -1.0 after rounding. It is used only for
            // logging.
            double vmSize = getVmSize();
            vmSize = Math.round(vmSize * 100) / (double) 100;
            Logger2.getInstance().info("MemoryInfoUtils::appMemoryInfo:" + vmHeapSizeLimit + "," + totalVmHeap + "," + vmFreeSize + "," + vmUsedSize + "," + nativeHeapAllocSize + "," + nativeHeapSize + "," + nativeHeapFreeSize + "," + vmSize);

            HashMap<String, Object> detail = new HashMap<>();

            // As with the system thresholds, -1 disables each of these six comparisons because
            // every measured size here is 0 or more.
            if (vmHeapSizeLimit >= 0 && vmHeapSizeLimit <= vmHeapSizeLimitThreshold) {
                vmHeapSizeLimitEnough = false;
                detail.put("ad_vm_heap_limit_status", "vm_heap_size_limit_not_enough");
                detail.put("ad_vm_heap_limit_not_enough", vmHeapSizeLimit);
            }
            if (totalVmHeap >= 0 && totalVmHeap <= totalVmHeapThreshold) {
                totalVmHeapsEnough = false;
                detail.put("ad_total_vm_heap_status", "total_vm_heap_size_not_enough");
                detail.put("ad_total_vm_heap_not_enough", totalVmHeap);
            }
            if (vmFreeSize >= 0 && vmFreeSize <= vmFreeMemThreshold) {
                freeVmHeapsEnough = false;
                detail.put("ad_vm_free_mem_status", "free_memory_size_not_enough");
                detail.put("ad_vm_free_mem_not_enough", vmFreeSize);
            }
            if (nativeHeapAllocSize >= 0 && nativeHeapAllocSize <= nativeHeapAllocThreshold) {
                nativeHeapAllocatedEnough = false;
                detail.put("ad_nati_heap_alloc_status", "android_native_heap_allocated_size_not_enough");
                detail.put("ad_nati_heap_alloc_not_enough", nativeHeapAllocSize);
            }
            if (nativeHeapSize >= 0 && nativeHeapSize <= nativeHeapThreshold) {
                nativeHeapEnough = false;
                detail.put("ad_nati_heap_status", "native_heap_size_not_enough");
                detail.put("ad_nati_heap_not_enough", nativeHeapSize);
            }
            if (nativeHeapFreeSize >= 0 && nativeHeapFreeSize <= nativeHeapFreeThreshold) {
                nativeHeapFreeEnough = false;
                detail.put("ad_nati_heap_free_status", "native_heap_free_size_not_enough");
                detail.put("ad_nati_heap_free_not_enough", nativeHeapFreeSize);
            }
             //上报埋点
            if (GlobalSwitch.isTrackEnabled()) {
                detail.put("ad_app_mem_info_detection", "true");
                detail.put("ad_app_mem_vm_heap_limit", vmHeapSizeLimit);
                detail.put("ad_app_mem_total_vm_heap", totalVmHeap);
                detail.put("ad_app_mem_free_vm_heap", vmFreeSize);
                detail.put("ad_app_mem_nati_heap_alloc", nativeHeapAllocSize);
                detail.put("ad_app_mem_nati_heap", nativeHeapSize);
                detail.put("ad_app_mem_nati_heap_free", nativeHeapFreeSize);
                detail.put("device_model", DeviceInfo.getDeviceModel());
                detail.put("order_id", OrderInfo.orderId);
                detail.put("driver_state", OrderInfo.driverState);
                detail.put("is_back_ground", DeviceInfo.isBackground());
                Omega.trackEvent("pub_sensor_register_failed_bt", detail);
            }

            // Any single enabled limit reached makes the app check fail.
            if (!vmHeapSizeLimitEnough || !totalVmHeapsEnough || !freeVmHeapsEnough || !nativeHeapAllocatedEnough || !nativeHeapEnough || !nativeHeapFreeEnough) {
                Logger2.getInstance().info("MemoryInfoUtils::app memory not enough:" + vmHeapSizeLimit + "," + totalVmHeap + "," + vmFreeSize + "," + vmUsedSize + "," + nativeHeapAllocSize + "," + nativeHeapSize + "," + nativeHeapFreeSize + "," + vmSize);
                return false;
            }
        } catch (Throwable e) {
            Logger2.getInstance().info("appMemoryIsEnough throwable e:" + e.toString());
        }
        return true;
    }

    // 动态获取VM内存限制
    public static long getVmHeapSizeLimit() {
        // Largest heap, in bytes, that the VM will try to use. This is the ceiling for
        // totalMemory.
        return Runtime.getRuntime().maxMemory();
    }

    //动态获取已经申请总的VM内存
    public static long getTotalVmHeapSize() {
        // Heap currently reserved by the VM, in bytes. It can grow up to maxMemory.
        return Runtime.getRuntime().totalMemory();
    }

    //动态获取当前VM空闲内存
    public static long getFreeVmHeapSize() {
        return Runtime.getRuntime().freeMemory();
    }

    //动态获取当前VM已使用的内存
    public static long getUsedVmHeapSize() {
        // totalMemory and freeMemory are read in two separate calls, so a garbage collection
        // between them can shift the difference slightly.
        final Runtime runtime = Runtime.getRuntime();
        final long totalMemory = runtime.totalMemory();
        final long freeMemory = runtime.freeMemory();
        final long usedMemory = totalMemory - freeMemory;
        return usedMemory;
    }

    //动态获取Native分配的总内存
    public static long getNativeHeapSize() {
        // Android Debug value in bytes for the native heap as a whole. The two methods below
        // report its allocated and free parts.
        return Debug.getNativeHeapSize();
    }

    //动态获取Native heap 分配的内存
    public static long getNativeHeapAllocatedSize() {
        return Debug.getNativeHeapAllocatedSize();
    }

    //动态获取Native heap 空闲的内存
    public static long getNativeHeapFreeSize() {
        return Debug.getNativeHeapFreeSize();
    }

    // VM内存信息，读取 /proc/<pid>/status 中的 VmSize
    public static long getVmSize() {
        // Returns the number found on the VmSize line of the process status file, which is in kB,
        // or -1 when the file is empty, unreadable or has no number where expected.
        try {
            int myPid = getPid();
            String statusFile = String.format("/proc/%s/status", myPid);
            if (TextUtils.isEmpty(statusFile)) {
                Logger2.getInstance().info("MemoryInfoUtils::status is null or empty");
                return -1;
            }
            // readFileToString returns "" on failure, never null, so trim() is safe here and an
            // unreadable file leads to -1.
            String contents = readFileToString(statusFile).trim();
            if (contents == null || contents.isEmpty()) {
                return -1;
            }
            String[] data = contents.split("\n");
            if (data != null && data.length > 0) {
                for (String s : data) {
                    // Takes the first run of digits on the first line starting with "VmSize".
                    // Example: "VmSize:  1234567 kB" gives 1234567.
                    if (s != null && !s.isEmpty() && s.startsWith("VmSize")) {
                        Pattern pattern = Pattern.compile("\\d+");
                        if (pattern != null) {
                            Matcher matcher = pattern.matcher(s);
                            if (matcher != null && matcher.find()) {
                                return Long.parseLong(matcher.group());
                            }
                        }
                    }
                }
            }
            // Fallback used only when no VmSize line yields a number: takes the first digit run on
            // the thirteenth line, if the file has at least 13 lines.
            if (data != null && data.length >= 13) {
                Pattern pattern = Pattern.compile("\\d+");
                if (pattern != null) {
                    Matcher matcher = pattern.matcher(data[12]);
                    if (matcher != null && matcher.find()) {
                        return Long.parseLong(matcher.group());
                    }
                }
            }
        } catch (Exception e) {
            Logger2.getInstance().info("getVmSize exception:" + e.toString());
        }
        return -1;
    }

    /**
     * Supplies the pid that getVmSize formats into the /proc path.
     */
    public static int getPid() {
        return android.os.Process.myPid();
    }

    // 读取系统内存信息，只需要前5行信息
    public static String readSysMemInfo() {
        // Returns at most maxMeminfoLines lines, each followed by a comma. On failure it returns
        // "" or the partial text read before the error.
        StringBuilder sb = new StringBuilder();
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader("/proc/meminfo");
            br = new BufferedReader(fr, 1024 * 8);
            String line;
            int count = 0;
            // readLine runs before the count test, so on a longer file a sixth line is read and
            // then dropped. count++ lets exactly five lines through, for counts 0 to 4.
            while ((line = br.readLine()) != null && count++ < maxMeminfoLines) {
                sb.append(line);
                sb.append(",");
            }
        } catch (Exception e) {
            Logger2.getInstance().info("getSysProcMemInfo exception:" + e.toString());
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
                Logger2.getInstance().info("fr or br close exception:" + e.toString());
            }
        }
        return sb.toString();
    }

    /**
     * Expects at least 11 values in this order: 0 system flag, 1 total, 2 available, 3 app flag, 4
     * free, 5 heap limit, 6 total VM heap, 7 free VM heap, 8 native allocated, 9 native heap, 10
     * native free. Extra values are ignored. A null or short array returns true and leaves the
     * fields unchanged.
     */
    public static boolean checkMemoryEnough(double[] memoryInfoConfig) {
        if (memoryInfoConfig == null || memoryInfoConfig.length < 11) {
            Logger2.getInstance().info("MemoryInfoUtils::memoryInfoConfig is error");
            return true;
        }

        // These assignments persist after the call and change the behaviour of any later direct
        // call to the two checks.
        useSysMemFlag = memoryInfoConfig[0];
        sysMemTotalThreshold = memoryInfoConfig[1];
        sysMemAvailThreshold = memoryInfoConfig[2];
        useAppMemFlag = memoryInfoConfig[3];
        sysMemFreeThreshold = memoryInfoConfig[4];
        vmHeapSizeLimitThreshold = memoryInfoConfig[5];
        totalVmHeapThreshold = memoryInfoConfig[6];
        vmFreeMemThreshold = memoryInfoConfig[7];
        nativeHeapAllocThreshold = memoryInfoConfig[8];
        nativeHeapThreshold = memoryInfoConfig[9];
        nativeHeapFreeThreshold = memoryInfoConfig[10];

        // Both checks always run, because their results are stored before they are combined, so
        // both may send tracking events even if the first one fails.
        boolean sysMemIsEnough = isSystemMemoryEnough();
        boolean appMemIsEnough = isAppMemEnough();
        Logger2.getInstance().info("MemoryInfoUtils::sysMemIsEnough:" + sysMemIsEnough + ",appMemIsEnough:" + appMemIsEnough);
        return sysMemIsEnough && appMemIsEnough;
    }

    /**
     * Returns the file's full text through readStreamToString. Any failure, such as a missing
     * file, is logged and returns "", so callers never receive null.
     */
    public static String readFileToString(String filePath) {
        File file = new File(filePath);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return readStreamToString(fis);
        } catch (Exception e) {
            Logger2.getInstance().info("getStringFromFile exception:" + e.toString());
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                Logger2.getInstance().info("getStringFromFile IOException:" + e.toString());
            }
        }
        return "";
    }
}
