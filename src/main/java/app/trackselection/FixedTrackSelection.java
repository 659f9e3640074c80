/*
 * Wraps one track of a group as an ExoTrackSelection whose selection reason and data are stored as
 * given and returned unchanged.
 */
package app.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

/**
 * Selection of a single track. getSelectedIndex() is always 0, and updateSelectedTrack does nothing, so the selected track never
 * changes.
 */
public final class FixedTrackSelection extends BaseTrackSelection
{
    private final Object data;
    private final int reason;

    public FixedTrackSelection(TrackGroup trackGroup, int track)
    {
        // The short form uses reason 0 and null selection data.
        this(trackGroup, track, 0, null);
    }

    public FixedTrackSelection(TrackGroup trackGroup, int track, int reason, Object data)
    {
        super(trackGroup, track);
        this.reason = reason;
        this.data = data;
    }

    public int getSelectedIndex()
    {
        return 0;
    }

    public Object getSelectionData()
    {
        return this.data;
    }

    /**
     * Overriding this five-argument form keeps the inherited path to updateSelectedTrackLegacy,
     * which throws, from running through this overload.
     */
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkIterator[] cursors)
    {
    }

    public int getSelectionReason()
    {
        return this.reason;
    }
}
