// Stand-in for the recorder SDK's context type as its recorder factory names it; the full context
// (recordcontext.AudioRecordContextApi) extends it.
package audio;

public interface AudioRecordContextApi {
}
