/*
 * Converts byte counts to short text such as "1.24 MB" and parses such text back into bytes. Both
 * directions use powers of 1024 and the same five units from B to TB, so text produced by
 * formatSize can be read back by parseSize to within its two-decimal rounding.
 */
package app.storage

import kotlin.math.log10
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToLong

object ByteSizeFormatter {
    
    /**
     * 将字节转换为人类可读的大小格式
     * @param sizeInBytes 文件大小（字节）
     * @return 格式化后的字符串，如 "1.24 MB"
     */
    fun formatSize(sizeInBytes: Long): String {
        if (sizeInBytes <= 0) return "0 B"
        
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // Takes the base-1024 logarithm, truncated toward zero, to pick the unit; e.g. 1,300,000
        // gives 6.11 / 3.01 ≈ 2.03, so 2, which is MB, and 1,300,000 / 1,048,576 formats as "1.24
        // MB".
        val digitGroups = (log10(sizeInBytes.toDouble()) / log10(1024.0)).toInt()
        
        // Anything of 1024 TB or more stays in TB, e.g. 2^50 bytes becomes "1024.00 TB".
        val index = min(digitGroups, units.lastIndex)
        val sizeInUnit = sizeInBytes / 1024.0.pow(index.toDouble())
        
        return String.format("%.2f %s", sizeInUnit, units[index])
    }
    
    /**
     * 从格式化后的字符串解析字节大小
     * @param formattedSize 格式化后的字符串，如 "1.24 MB"
     * @return 解析后的字节大小，解析失败返回-1
     */
    fun parseSize(formattedSize: String): Long {
        val regex = Regex("(\\d+(\\.\\d+)?)[\\s]*([BbKkMmGgTt][Bb]?)")
        // Only the first number-and-unit match anywhere in the text is used; no match gives -1.
        val matchResult = regex.find(formattedSize) ?: return -1
        
        val value = matchResult.groupValues[1].toDoubleOrNull() ?: return -1
        // A lone "k", "m", "g" or "t" uppercases to a single letter, falls to the else branch and
        // yields -1; only "b" or "B" may stand alone.
        val unit = matchResult.groupValues[3].uppercase()
        
        val exponent = when (unit) {
            "B" -> 0
            "KB" -> 1
            "MB" -> 2
            "GB" -> 3
            "TB" -> 4
            else -> return -1
        }
        
        // For "1.24 MB" this is 1.24 × 1,048,576 = 1,300,234.24, rounded to 1,300,234.
        return (value * 1024.0.pow(exponent.toDouble())).roundToLong()
    }
}
