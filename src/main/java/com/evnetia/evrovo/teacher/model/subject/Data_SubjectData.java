/*
 * One question: index, body text, right answer, explanation and answer statistics.
 */
package com.evnetia.evrovo.teacher.model.subject;

public class Data_SubjectData {
    public Data_AnswersStatics answer;
    public String question_explain;
    public int question_index;
    public String question_body;
    public String right_answer;
}
