package cn.ad.code;

/**
 * 文件下载状态枚举类
 * 定义下载任务可能的所有状态
 */
public enum DownloadStatus {
    /**
     * 下载完成
     */
    COMPLETED,
    
    /**
     * 下载失败
     */
    ERROR,
    
    /**
     * 下载取消
     */
    CANCELED,
    
    /**
     * 文件被占用
     */
    FILE_BUSY,
    
    /**
     * 同一任务繁忙
     */
    SAME_TASK_BUSY,
    
    /**
     * 预分配失败
     */
    PRE_ALLOCATE_FAILED
}
