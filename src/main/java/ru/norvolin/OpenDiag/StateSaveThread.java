package ru.norvolin.OpenDiag;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import app.settings.DefaultValueTable;

/**
 * Runs on its own thread and writes prmF.paramLimits to prmF.file as one serialized
 * DefaultValueTable, the class loadConfig reads back.
 */
class StateSaveThread extends Thread {
    final ParamsFragment4 prmF;
    StateSaveThread(ParamsFragment4 paramF) {
        prmF = paramF;
    }
    @Override
    public void run() {
        // FileOutputStream replaces any existing contents of the file. On IOException only the
        // stack trace is printed, and the caller gets no result.
        try (FileOutputStream fileOut = new FileOutputStream(prmF.file)) {
            ObjectOutputStream objectOut = new ObjectOutputStream(fileOut);//Инициализируем
            // поток для записи таблицы в файл
            DefaultValueTable table = new DefaultValueTable();//Объект таблицы
            table.setTable(prmF.paramLimits); //Сохраняем данные в таблицу
            objectOut.writeObject(table); //Записываем таблицу в файл
            objectOut.flush();
            objectOut.close();//Закрываем поток записи
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
