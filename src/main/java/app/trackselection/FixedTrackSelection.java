package app.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

import chunk.ChunkCursor;

/**
 * Selection of a single track. a() is always 0, and j does nothing, so the selected track never
 * changes.
 */
public final class FixedTrackSelection extends BaseTrackSelection
{
    private final Object data;
    private final int reason;

    public FixedTrackSelection(TrackGroup trackGroup, int i)
    {
        // Defaults to reason 0 and null data.
        this(trackGroup, i, 0, null);
    }

    public FixedTrackSelection(TrackGroup trackGroup, int i, int i2, Object obj)
    {
        super(trackGroup, i);
        this.reason = i2;
        this.data = obj;
    }

    public int a()
    {
        return 0;
    }

    public Object h()
    {
        return this.data;
    }

    public void j(long j, long j2, long j3, List list, ChunkCursor[] cursors)
    {
    }

    public int o()
    {
        return this.reason;
    }
}
