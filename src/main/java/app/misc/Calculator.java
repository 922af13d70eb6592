package app.misc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * Функции, относящиеся к преобразованию и вычислению математического выражения
 * переданного как String.
 * <p>
 * Для вычисления используется классический метод через шунтирующий двор, разработанный Эдсгером Дейкстрой.
 * Первая функция переводит строку с инфиксной нотацией в RPN - обратную польскую нотацию (конструкции
 * операнд-операнд-оператор).
 * Затем, RPN выражение вычисляется стандартным для стекового калькулятора способом.
 */
public class Calculator {

    /**
     * Алфавит и приоритеты арифметических операторов
     */
    private static final Map operatorPriorities = new HashMap();

    static {
        // A lower number binds tighter, so * and / (1) apply before + and - (2). evaluate also
        // uses these keys to tell operators from operands.
        operatorPriorities.put("*", 1);
        operatorPriorities.put("/", 1);
        operatorPriorities.put("+", 2);
        operatorPriorities.put("-", 2);
    }

    /**
     * Исходное выражение, заданное в строке, и приведенное к RPN с помощью shuntingYard
     */
    private String rpnFormula = "";

    /**
     * Альтернативное RPN выражение, перестроенное таким образом, чтобы аргумент функции - в левой части выражения.
     */
    private String alternativeFormula = "";

    /**
     * Преобразовать инфиксное выражение, заданное в строке, в RPN по методу
     * шунтирующего двора.
     * <p>
     * Метод допускает необязательные скобки, которые служат дополнительным способом управления приоритетом
     * операторов.
     * <br>Метод поддерживает операнды - числа с плавающей точкой, но не вычисляет их значения.
     *
     * @param infixFormula - инфиксное выражение
     * @param operators    - операции с приоритетом
     * @return RPN выражение
     * @throws IllegalStateException    несоответствие условиям вызова
     * @throws IllegalArgumentException некорректный синтаксис выражения
     */
    private String toRpn(String infixFormula, Map operators) {
        // Round brackets are the only grouping symbols. They never reach the RPN output.
        return shuntingYard(infixFormula, operators, "(", ")");
    }

    /**
     * Метод, реализующий преобразование шунтирующим двором.
     * <p>
     * Метод преобразует исходное выражение в постфиксное - обратную
     * польскую нотацию, которая более удобна для вычислений и преобразований.
     * <p>
     * Метод поддерживает операнды - числа с плавающей точкой, но не вычисляет их значения.
     *
     * @param expression  - инфиксное выражение для проверки и преобразования
     * @param operations  - операции с приоритетом
     * @param openBracket - левая скобка (обе скобки будут удалены из выходного потока)
     * @param closeBracket - правая скобка (обе скобки будут удалены из выходного потока)
     * @return постфиксное выражение
     * @throws IllegalStateException    несоответствие условиям вызова
     * @throws IllegalArgumentException некорректный синтаксис инфиксного выражения (parentheses)
     */
    private String shuntingYard(String expression, Map operations, String openBracket, String closeBracket) {

        // Null or empty input throws IllegalStateException. A string of only spaces passes this
        // check and yields an empty RPN string.
        if (expression == null || expression.length() == 0) {
            throw new IllegalStateException("Expression isn't specified.");
        }
        if (operations == null || operations.isEmpty()) {
            throw new IllegalStateException("Operations aren't specified.");
        }
        List outputQueue = new ArrayList();
        Stack operatorStack = new Stack();

        //Выражение без пробелов - удобнее для анализа
        String formula = expression.replace(" ", "");

        // Все арифм. операторы, по которым разбиваем выражение и скобки.
        Set operators = new HashSet(operations.keySet());
        // Brackets are added to the search set so they split operands just as operators do.
        operators.add(openBracket);
        operators.add(closeBracket);

        // Start of the text not yet scanned. Everything between it and the next operator is one
        // operand.
        int previousIndex = 0; //определяем с какого символа искать в строке следующий оператор.
        // Set when a '-' right after another operator is kept as the sign of the next operand.
        boolean unaryMinus = false;

        // Each pass takes the earliest operator at or after previousIndex. Every '+', and every '-'
        // not right after another operator, counts as an operator, so "-3" gives "3 -" and a
        // literal like "1e-5" is split.
        for (boolean hasOperators = true; hasOperators; ) { //Пока выражение разбивается на токены

            //Найти ближайший оператор
            int currentIndex = formula.length();
            // Stays empty only when no operator is found, and then the loop ends before op is
            // used.
            String op = "";
            for (String operator: (Set<String>) operators) {
                int index = formula.indexOf(operator, unaryMinus ? previousIndex + 1 : previousIndex);
                if (index >= 0 && index < currentIndex) {
                    currentIndex = index;
                    op = operator;
                }
            }

            unaryMinus = false;
            if (currentIndex == formula.length()) { //Операторов больше нет
                hasOperators = false;
            } else {
                // Adjacent symbols such as ")*" or "((" leave no text between them, so no empty
                // operand is added.
                if (previousIndex != currentIndex) { //Добавим операнд в выходной поток
                    outputQueue.add(formula.substring(previousIndex, currentIndex));
                }
                if (op.equals(openBracket)) {
                    operatorStack.push(op);
                } else if (op.equals(closeBracket)) {

                    //Просмотреть стек оператор за оператороми, поместить их в выходной поток
                    while (!operatorStack.peek().equals(openBracket)) {
                        outputQueue.add(operatorStack.pop());
                        if (operatorStack.empty()) {
                            throw new IllegalArgumentException("Unmatched brackets");
                        }
                    }
                    // Drops the matching '(' itself.
                    operatorStack.pop();
                } else if (op.equals("-") && previousIndex == currentIndex && previousIndex > 0
                        && operations.containsKey(formula.substring(previousIndex - 1, previousIndex))) {
                    // A minus right after another operator is the sign of the next operand.
                    unaryMinus = true;
                    continue;
                } else {

                    //Сохраняем порядок операторов (приоритет операций)
                    while (!operatorStack.empty() &&
                            !operatorStack.peek().equals(openBracket) &&
                            (Integer) operations.get(op) >= (Integer) operations.get(operatorStack.peek())) {
                        // Pops while the top binds at least as tightly, so equal priorities group
                        // left to right. "8-3-2" gives "8 3 - 2 -" and "2+3*4" gives "2 3 4 * +".
                        outputQueue.add(operatorStack.pop());
                    }
                    operatorStack.push(op);
                }
                //Продолжаем поиск операторов, начиная с текущей позиции
                previousIndex = currentIndex + op.length();
            }
        }
        //Добавляем последний оставшийся операнд
        if (previousIndex != formula.length()) {
            outputQueue.add(formula.substring(previousIndex));
        }
        //Все оставшиеся операторы помещаем в выходной поток
        while (!operatorStack.empty()) {
            // Remaining operators leave in stack order, top first.
            outputQueue.add(operatorStack.pop());
        }
        StringBuilder output = new StringBuilder();
        if (outputQueue.isEmpty()) return output.toString();

        // Tokens are joined by single spaces, with none at either end. rearrangeOperands splits on
        // exactly one space.
        for (; ;) {
            output.append((String) outputQueue.remove(0));
            if (outputQueue.isEmpty()) {
                break;
            }
            output.append(" ");
        }
        return output.toString();
    }

    /**
     * Переставление операндов нельзя считать полноценной подготовкой аддитивных функции,
     * так как это частный случай, вытекающий из способа вычисления RPN-выражений,
     * когда аргумент E должен всегда находится с левой стороны от знака операции.
     * <p>
     * Выражения вида X E - и X E / не перестраиваются.
     *
     * @param formula RPN выражение
     * @return перестроенное выражение
     */
    private String rearrangeOperands(String formula) {

        // Only RPN of 3 or 5 tokens (one or two operators) is rewritten. Any other length, or an
        // unlisted operator pair, is returned unchanged.
        String[] arr = formula.split(" ");

        // The rewrite gives the inverse of the formula, with E standing for its result. "2 E *"
        // (2*E) becomes " E 2 /" (E/2).
        if (arr.length == 3) {
            // When E is already on the left, only the operator is inverted: "E 3 +" becomes " E 3
            // -".
            if (arr[0].equals("E"))
                arr[2] = inverseOperator(arr[2]);

            if (arr[1].equals("E")) {
                if (arr[2].equals("-") || arr[2].equals("/")) {
                    return formula;
                }
                arr[2] = inverseOperator(arr[2]);
                String tmp = arr[0];
                arr[0] = arr[1];
                arr[1] = tmp;
            }
            // Each token gets a space before it, so the result starts with a space.
            // StringTokenizer in evaluate skips it.
            StringBuilder sb = new StringBuilder();
            for (String v: arr) {
                sb.append(" ");
                sb.append(v);
            }
            return sb.toString();
        } else if (arr.length == 5) {
            StringBuilder sb = new StringBuilder();
            // For a/(b-c) with E as b, "6 E 1 - /" becomes "6 E / 1 +", that is 6/E+1. With E as a,
            // "E 6 1 - /" becomes "E 6 1 - *".
            if (arr[3].equals("-") && arr[4].equals("/")) {
                if (arr[1].equals("E")) {
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append(arr[4]);
                    sb.append(" ");
                    sb.append(arr[2]);
                    sb.append(" ");
                    sb.append("+");
                } else if (arr[2].equals("E")) {
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append(arr[2]);
                    sb.append(" ");
                    sb.append(arr[4]);
                    sb.append(" ");
                    sb.append(arr[3]);
                } else if (arr[0].equals("E")) {
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append(arr[2]);
                    sb.append(" ");
                    sb.append(arr[3]);
                    sb.append(" ");
                    sb.append("*");
                }
                return sb.toString();

            } else if (arr[2].equals("-") && arr[4].equals("/")) {
                if (arr[0].equals("E")) {
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append(arr[3]);
                    sb.append(" ");
                    sb.append("*");
                    sb.append(" ");
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append("+");

                } else if (arr[1].equals("E")) {
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append(arr[3]);
                    sb.append(" ");
                    sb.append("*");
                    sb.append(" ");
                    sb.append("-");
                }
                return sb.length() == 0 ? formula : sb.toString();

            } else if (arr[3].equals("+") && arr[4].equals("/")) {
                if (arr[1].equals("E")) {
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append(arr[4]);
                    sb.append(" ");
                    sb.append(arr[2]);
                    sb.append(" ");
                    sb.append("-");

                } else if (arr[2].equals("E")) {
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append(arr[2]);
                    sb.append(" ");
                    sb.append(arr[4]);
                    sb.append(" ");
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append("-");
                }
                return sb.toString();

            } else if (arr[2].equals("+") && arr[4].equals("/")) {
                if (arr[0].equals("E")) {
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append(arr[3]);
                    sb.append(" ");
                    sb.append("*");
                    sb.append(" ");
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append("-");

                } else if (arr[1].equals("E")) {
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append(arr[3]);
                    sb.append(" ");
                    sb.append("*");
                    sb.append(" ");
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append("-");
                }
                return sb.toString();

            } else if (arr[3].equals("-") && arr[4].equals("*")) {
                if (arr[1].equals("E")) {
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append("/");
                    sb.append(" ");
                    sb.append(arr[2]);
                    sb.append(" ");
                    sb.append("+");

                } else if (arr[2].equals("E")) {
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append(arr[2]);
                    sb.append(" ");
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append("/");
                    sb.append(" ");
                    sb.append(arr[3]);
                }
                return sb.toString();

            } else if (arr[3].equals("+") && arr[4].equals("*")) {
                if (arr[1].equals("E")) {
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append("/");
                    sb.append(" ");
                    sb.append(arr[2]);
                    sb.append(" ");
                    sb.append("-");

                } else if (arr[2].equals("E")) {
                    sb.append(arr[2]);
                    sb.append(" ");
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append("/");
                    sb.append(" ");
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append("-");
                }
                return sb.toString();

            } else if (arr[2].equals("-") && arr[4].equals("*")) {
                if (arr[0].equals("E")) {
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append(arr[3]);
                    sb.append(" ");
                    sb.append("/");
                    sb.append(" ");
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append("+");

                } else if (arr[1].equals("E")) {
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append(arr[3]);
                    sb.append(" ");
                    sb.append("/");
                    sb.append(" ");
                    sb.append(arr[2]);
                }
                return sb.toString();

            } else if (arr[2].equals("+") && arr[4].equals("*")) {
                if (arr[0].equals("E")) {
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append(arr[3]);
                    sb.append(" ");
                    sb.append("/");
                    sb.append(" ");
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append("-");

                } else if (arr[1].equals("E")) {
                    sb.append(arr[1]);
                    sb.append(" ");
                    sb.append(arr[3]);
                    sb.append(" ");
                    sb.append("/");
                    sb.append(" ");
                    sb.append(arr[0]);
                    sb.append(" ");
                    sb.append("-");
                }
                return sb.toString();
            }
        }
        return formula;
    }

    /**
     * Обратный оператор
     *
     * @param op - к-рый инвертируется
     * @return обратный оператор или пустая строка для неизвестного оператора
     */
    private String inverseOperator(String op) {
        if ((op.equals("*"))) {
            return "/";
        } else if ((op.equals("/"))) {
            return "*";
        } else if ((op.equals("+"))) {
            return "-";
        } else if ((op.equals("-"))) {
            return "+";
        }
        return "";
    }

    /**
     * Вычислить выражение, переданное в RPN.
     *
     * @param e                     - аргумент E присваивается математическое значение этого числа.
     * @param maxCountAfterComma    - максимально допустимое кол-во цифр после запятой, используется
     *                              при операции деления
     * @param alternativeFormula    - вычислять перестроенное RPN выражение вместо исходного
     * @return результат вычисления в виде {@link BigDecimal}.
     * @throws IllegalArgumentException неверный формат выражения
     */
    public BigDecimal evaluate(float e, int maxCountAfterComma, boolean alternativeFormula) {

        // Every letter E in the text is replaced, including one inside a literal such as "1E5".
        // String.valueOf gives the short float text, so 0.1f enters BigDecimal as 0.1.
        String rpn = alternativeFormula
                ? this.alternativeFormula.replace("E", String.valueOf(e))
                : rpnFormula.replace("E", String.valueOf(e));

        StringTokenizer tokenizer = new StringTokenizer(rpn, " ");
        Stack stack = new Stack();
        for (; tokenizer.hasMoreTokens(); ) {
            String current = tokenizer.nextToken();

            // Any other token must parse as a BigDecimal, or NumberFormatException is thrown. This
            // also happens for a NaN or infinite e.
            if (!operatorPriorities.keySet().contains(current)) { //если операнд (значение)
                stack.push(new BigDecimal(current)); //поместить его в стек
            } else {
                // The top of the stack is the right operand. An operator with an empty stack
                // throws EmptyStackException.
                BigDecimal operand2 = (BigDecimal) stack.pop();
                // A missing left operand counts as zero, so "3 -" (from "-3") evaluates to -3.
                BigDecimal operand1 = stack.empty() ? BigDecimal.ZERO : (BigDecimal) stack.pop();
                BigDecimal result;

                switch (current) {
                    case "*":
                        result = operand1.multiply(operand2);
                        break;
                    case "/":
                        // Quotients keep maxCountAfterComma digits, rounded half up, so 2/3 with 2
                        // gives 0.67. A zero divisor throws ArithmeticException.
                        result = operand1.divide(operand2, maxCountAfterComma, BigDecimal.ROUND_HALF_UP);
                        break;
                    case "+":
                        result = operand1.add(operand2);
                        break;
                    case "-":
                        result = operand1.subtract(operand2);
                        break;
                    default:
                        continue;
                }

                stack.push(result);
            }
        }
        // Leftover operands such as "2 3" end with more than one value on the stack. An empty
        // formula, including calling this before setFormula, ends with none.
        if (stack.size() != 1) {
            throw new IllegalArgumentException("Expression syntax error.");
        }
        return (BigDecimal) stack.pop();
    }

    /**
     * Задать формулу, преобразовать её в RPN выражение.
     *
     * @param formula инфиксная формула
     */
    public void setFormula(String formula) {
        // If parsing throws, both formulas keep their previous values.
        this.rpnFormula = toRpn(formula, operatorPriorities);
        // Built from the new RPN, so it always matches the current formula.
        this.alternativeFormula = rearrangeOperands(rpnFormula);
    }
}
